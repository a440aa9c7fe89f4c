/*
 * Shows a horizontal strip of tags and reports taps on single tags. The nested list, its
 * TagsAdapter, the divider and the layout animation are set up once in the constructor; each bind
 * replaces the adapter's contents with the row's tags. A tap is resolved to its ListDataItem.Tag
 * from the tapped view and passed to the optional callback.
 */
package app.vitrine.viewholders

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import com.melvonex.app.ui.adapters.TagsAdapter
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import app.ui.decor.MovieDividerDecoration
import app.vitrine.items.TagListRow
import com.melvonex.app.R
import com.melvonex.app.models.entities.ListDataItem

class TagsViewHolder private constructor(
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val binding: RecyclerBinding,
    private val onTagClick: ((ListDataItem.Tag) -> Unit)?
) : BaseViewHolder(binding.root) {

    companion object {
        fun create(
            recyclerViewPool: RecyclerView.RecycledViewPool,
            parent: View,
            onTagClick: ((ListDataItem.Tag) -> Unit)?
        ): TagsViewHolder {
            return TagsViewHolder(recyclerViewPool, RecyclerBinding.bind(parent), onTagClick)
        }
    }

    /**
     * Declared before init, so it is already false when the constructor checks it.
     */
    private var isAnimated = false

    init {
        val animation = AnimationUtils.loadLayoutAnimation(
            itemView.context,
            R.anim.layout_animation_fall_from_right
        )
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = TagsAdapter(this::onTagItemClick)

        // isAnimated is always false here, so the fall-from-right layout animation is attached to
        // every new holder.
        if (!isAnimated) {
            recyclerView.layoutAnimation = animation
        }
        recyclerView.addItemDecoration(MovieDividerDecoration(itemView.context, 0, true))
    }

    override fun bind(o: Any?) {
        bindTags(o as TagListRow)
    }

    fun bindTags(currentItem: TagListRow) {
        (binding.recyclerView.adapter as? TagsAdapter)?.apply {
            // A non-empty adapter means this holder was bound before; the flag is set and the old
            // tags removed before adding the new row's tags.
            if (!isEmpty()) {
                isAnimated = true
                this.clear()
            }
            addAll(currentItem.tagWrapper.tags)
        }
    }

    private fun onTagItemClick(view: View, position: Int) {
        // The position argument is ignored; a null lookup from the tapped view invokes nothing.
        var item: ListDataItem.Tag? =
            binding.recyclerView.getItemForView(view) as ListDataItem.Tag?
        item?.let {
            onTagClick?.invoke(it)
        }
    }
}
