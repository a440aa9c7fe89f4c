/*
 * Backs a suggestions drop-down. The filter matches the query against a fixed string array and
 * publishes the matches into the working list, then notifies observers. getCount, getItem and
 * getView read that list, one row per string with a shared icon. Nothing shows until the first
 * non-empty query is published.
 */
package com.melvonex.app.features.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.melvonex.app.R
import extensions.inflate

/**
 * The suggestions array itself is never changed by the query; every filtering pass shows the entries
 * that contain it, in their original order.
 */
class SearchAdapter(context: Context
, val suggestions: Array<String>, private val suggestionIcon: Drawable
, val ellipsize: Boolean) : BaseAdapter(), Filterable {
    /**
     * Only publishResults replaces this list, so every position is an index into the last
     * published match list.
     */
    private var data: ArrayList<String> = ArrayList<String>()

    override fun getCount(): Int {
        return data.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Any non-empty query yields the suggestions that contain it, ignoring case.
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                // An empty query leaves values null, so publishResults keeps the previous list
                // rather than clearing it.
                if (!TextUtils.isEmpty(constraint)) {
                    val list = ArrayList<String>()
                    // For example, with suggestions "Rome", "Paris" and "roma" and the query
                    // "rom", the list becomes "Rome", "roma".
                    list.addAll(suggestions.copyOf().asList().filter { it.contains(constraint.toString(), ignoreCase = true) })
                    results.values = list
                    results.count = list.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (results.values != null) {
                    // The cast holds because performFiltering only ever stores an
                    // ArrayList<String> in values.
                    data = results.values as ArrayList<String>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItem(position: Int): Any {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Positions double as ids, so an id is stable only until the next published result.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var vi = convertView
        var holder: SuggestionsViewHolder? = null
        if (vi == null) {
            vi = parent.inflate(R.layout.suggest_item)
        }
        // A recycled row reuses the holder kept in its tag, and a new row gets one built below and
        // tagged, so findViewById runs once per row.
        if (convertView?.tag is SuggestionsViewHolder) holder = convertView.tag as SuggestionsViewHolder
        if (holder == null) {
            holder = SuggestionsViewHolder(suggestionIcon, vi)
        }
        if (convertView == null) {
            vi.tag = holder
        }
        val suggest = getItem(position) as String
        holder.textView.setText(suggest)
        // The ellipsize value is fixed per adapter, so every row gets the same truncation setting.
        if (ellipsize) {
            holder.textView.setSingleLine()
            holder.textView.ellipsize = TextUtils.TruncateAt.END
        }
        return vi
    }

    private class SuggestionsViewHolder(suggestionIcon: Drawable?, convertView: View) {
        var textView: TextView
        var imageView: ImageView

        init {
            textView = convertView.findViewById(R.id.suggestion_text)
            imageView = convertView.findViewById(R.id.suggestion_icon)
            // The icon is applied once when the holder is built, and a null icon leaves the
            // layout's own image.
            if (suggestionIcon != null) imageView.setImageDrawable(suggestionIcon)
        }
    }
}
