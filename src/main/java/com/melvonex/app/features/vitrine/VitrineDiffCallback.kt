/*
 * Tells DiffUtil how two lists of vitrine sections differ: sections match by sectionId, and a
 * matched pair keeps its contents only when each ListDataItem in it shares a key with one in the
 * other. Null lists count as empty.
 */
package com.melvonex.app.features.vitrine

import androidx.recyclerview.widget.DiffUtil
import app.setup.SectionBase
import com.melvonex.app.models.entities.ListDataItem

class VitrineDiffCallback(
    private val oldList: List<SectionBase>?,
    private val newList: List<SectionBase>?,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList == null || newList == null) return false

        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return newItem.sectionId == oldItem.sectionId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList == null || newList == null) return false

        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Counts include items that are not ListDataItem, though only ListDataItem keys are
        // compared below.
        if (oldItem.getItems().size != newItem.getItems().size) return false
        // Two empty sections still count as changed, so they are rebound.
        if (oldItem.getItems().isEmpty() && newItem.getItems().isEmpty()) return false


        val listData: MutableList<ListDataItem> = ArrayList()
        listData.addAll(newItem.getItems().filterIsInstance<ListDataItem>())
        listData.addAll(oldItem.getItems().filterIsInstance<ListDataItem>())

        // Old and new items share one pool, so e.g. an old and a new Movie with uid a form one
        // group of two, while a new uid b instead leaves groups a and b of one each.
        val dataWithIdList = listData.groupBy {
            when (it) {
                is ListDataItem.AppUpdate -> {
                    it.store_url
                }
                is ListDataItem.HeaderSlider -> {
                    it.id
                }
                is ListDataItem.MovieThumbPlay -> {
                    it.id
                }
                is ListDataItem.MovieTheater -> {
                    it.uid
                }
                is ListDataItem.Movie -> {
                    it.uid
                }
                is ListDataItem.PosterBrick -> {
                    "${it.pic}${it.linkKey}"
                }
                is ListDataItem.Tag -> {
                    it.tagID
                }
                else -> {
                    // Other types pair only when their hash codes match.
                    it.hashCode().toString()
                }
            }
        }


        // A group of one has no partner on the other side, and any such group makes the contents
        // differ.
        val endsWithSingle = dataWithIdList.filter {
            it.value.size == 1
        }

        val changedItems = arrayListOf<ListDataItem>()
        endsWithSingle.forEach {
            changedItems.addAll(it.value)
        }

        return changedItems.isEmpty()

    }

}
