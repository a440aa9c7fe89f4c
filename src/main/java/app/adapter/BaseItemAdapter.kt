/*
 * Subclasses supply only the layout id and holder for each viewType, plus optional click wiring.
 * Item storage, the count and binding are handled here.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.base.BaseViewHolder

/**
 * List adapter that inflates getLayout(viewType), wraps it in getViewHolder and binds each item of
 * its own list, after configOnClickListeners has set the row's clicks.
 */
abstract class BaseItemAdapter<T : Any>(list: List<T>? = null) : BaseListAdapter() {

    /**
     * Holds a copy of the given list, so later changes to the caller's list are not seen; a null
     * list starts empty.
     */
    override val mItems: MutableList<T> = ArrayList(list.orEmpty())

    @LayoutRes
    abstract fun getLayout(viewType: Int): Int

    abstract fun getViewHolder(rootView: View, viewType: Int): BaseViewHolder

    /**
     * Runs on every bind, so position is the row's position at that bind. A listener that keeps it
     * sees a stale value if rows move without a rebind.
     */
    open fun configOnClickListeners(rootView: View, position: Int) {}

    fun isEmpty(): Boolean = mItems.isEmpty()

    override fun getItemCount(): Int = mItems.size

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent still supplies
     * the row's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(getLayout(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        configOnClickListeners(holder.itemView, position)
        holder.bind(mItems[position])
    }
}
