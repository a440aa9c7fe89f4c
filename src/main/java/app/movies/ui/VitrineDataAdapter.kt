/*
 * Holds a list of sections that grows in appended batches, and lets each section choose its own
 * view type and holder through the type factory. Loading and failure markers are single fixed rows
 * kept at the end. addItems removes both markers before appending a batch, while setData replaces
 * the whole list through a diff. Every holder the factory builds receives the same recycled view
 * pool.
 */
package app.movies.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemAdapter
import app.setup.ItemViewFactory
import app.setup.SectionBase
import app.ui.base.BaseViewHolder
import app.vitrine.items.LoadingState
import app.vitrine.items.StatusListRow
import com.melvonex.app.features.vitrine.VitrineDiffCallback
import com.melvonex.app.features.vitrine.VitrineListener
import com.bumptech.glide.RequestManager

class VitrineDataAdapter(
    private val typeFactory: ItemViewFactory,
    private val requestManager: RequestManager,
    private val itemsClickListener: VitrineListener,
    list: List<SectionBase>? = null,
    private val recyclerViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
) : BaseItemAdapter<SectionBase>(list) {

    /**
     * Each marker is one fixed instance, so contains and indexOf can find it and it is never added
     * twice.
     */
    private val loadingItem = StatusListRow(LoadingState.LOADING)
    private val failedItem = StatusListRow(LoadingState.FAILED)

    fun showLoading() {
        if (!mItems.contains(loadingItem)) {
            mItems.add(loadingItem)
            notifyItemInserted(itemCount - 1)
        }
    }

    fun addItems(newData: List<SectionBase>) {
        removeLoading()
        removeFailed()
        if (newData.isEmpty()) {
            return
        }
        // Both branches equal the current size; for example, with 5 items the new batch is
        // reported from position 5.
        val lastIndex = if (mItems.size == 0) 0 else mItems.lastIndex + 1
        mItems.addAll(newData)
        notifyItemRangeInserted(lastIndex, newData.size)
    }

    fun getItemAt(position: Int): SectionBase {
        return mItems[position]
    }

    fun setData(freshData: List<SectionBase>) {
        // The diff is computed while mItems still holds the old list, so it compares old against
        // new before the contents are swapped.
        val result = DiffUtil.calculateDiff(VitrineDiffCallback(mItems, freshData))
        mItems.clear()
        mItems.addAll(freshData)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so an item's id changes whenever items shift.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The section picks its view type through the factory; onCreateViewHolder then inflates
        // that value as a layout resource, so view types must be layout ids.
        return mItems[position].getViewType(typeFactory)
    }

    override fun getLayout(viewType: Int): Int {
        // Returns 0 because layouts come from the view type in onCreateViewHolder below.
        return 0
    }

    override fun getViewHolder(
        rootView: View,
        viewType: Int
    ): BaseViewHolder {
        return typeFactory.createViewHolder(
            recyclerViewPool,
            viewType,
            rootView,
            requestManager,
            itemsClickListener
        )
    }

    fun removeFailed() {
        if (mItems.contains(failedItem)) {
            // The index is read before removal, so the notification points at the row's old
            // position.
            val failedPosition: Int = mItems.indexOf(failedItem)
            mItems.remove(failedItem)
            notifyItemRemoved(failedPosition)
        }
    }

    fun removeLoading() {
        if (mItems.contains(loadingItem)) {
            val loadingPosition: Int = mItems.indexOf(loadingItem)
            mItems.remove(loadingItem)
            notifyItemRemoved(loadingPosition)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return typeFactory.createViewHolder(
            recyclerViewPool,
            viewType,
            LayoutInflater.from(parent.context).inflate(viewType, parent, false),
            requestManager,
            itemsClickListener
        )
    }
}
