/*
 * A RecyclerView adapter that lists stream qualities, each with an optional icon and title, and
 * shows a check mark on the row at selectedIndex. Clicks pass from each view holder through
 * selectQuality to the onQualitySelected callback, along with the adapter itself. selectedIndex is
 * fixed at construction, so the check mark does not move when a row is clicked.
 */
package app.device

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.app.R
import extensions.inflate

class QualityAdapter(
    private val selectedIndex: Int,
    private val onQualitySelected: (Int, QualityAdapter) -> Unit,
) : RecyclerView.Adapter<QualityAdapter.QualityViewHolder>() {

    /**
     * Only grows: addAll appends to it and nothing here removes entries.
     */
    private val items = mutableListOf<Quality>()

    fun addAll(items: List<Quality>) {
        val oldSize = this.items.size
        this.items.addAll(items)
        // Only the appended range is announced: adding 3 items to 2 existing ones notifies
        // positions 2 to 4.
        notifyItemRangeInserted(oldSize, items.size)
    }

    private fun selectQuality(position: Int) {
        onQualitySelected(position, this)
    }

    data class Quality(val title: String, val iconResId: Int?)

    class QualityViewHolder(
        itemView: View,
        private val onItemClicked: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val icon: ImageView = itemView.findViewById(R.id.stream_quality_bottom_sheet_icon)
        private val text: TextView = itemView.findViewById(R.id.stream_quality_bottom_sheet_text)
        private val check: ImageView = itemView.findViewById(R.id.stream_quality_bottom_sheet_check)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(quality: Quality, selectedIndex: Int) {
            // A null iconResId clears the icon, so a recycled row does not keep an earlier item's
            // icon.
            val drawable = quality.iconResId?.let { ContextCompat.getDrawable(itemView.context, it) }
            icon.setImageDrawable(drawable)
            // INVISIBLE rather than GONE keeps the check's space, so titles line up whether or not
            // a row is selected.
            check.visibility = if (adapterPosition == selectedIndex) View.VISIBLE else View.INVISIBLE
            text.text = quality.title
        }

        override fun onClick(view: View) {
            onItemClicked(adapterPosition)
        }
    }

    fun bindQuality(holder: QualityViewHolder, position: Int) {
        holder.bind(items[position], selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        // Each holder gets a lambda that routes its click position through selectQuality to the
        // caller's callback.
        return QualityViewHolder(
            parent.inflate(R.layout.dialog_video_quality),
            onItemClicked = { position -> selectQuality(position) },
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        bindQuality(holder, position)
    }
}
