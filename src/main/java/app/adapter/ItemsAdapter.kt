/*
 * Mutation helpers for an adapter's own rows. Each one changes mItems first and then sends the
 * matching fine-grained notification, so RecyclerView's picture of the list matches the data. The
 * implementer must itself be a RecyclerView.Adapter, and mItems must be non-null whenever these
 * run, or the casts throw.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter whose rows are kept in its own item list. */
interface ItemsAdapter {
    val mItems: MutableList<out Any>?

    /** Adds one row at the end. */
    fun add(item: Any) {
        items().add(item)
        adapter().notifyItemInserted(items().size - 1)
    }

    /** Appends rows and announces the inserted range. */
    fun addAll(items: List<@JvmSuppressWildcards Any>) {
        // The start is taken before appending. With 3 rows and 2 added, this sends
        // notifyItemRangeInserted(3, 2).
        val start = items().size
        items().addAll(items)
        adapter().notifyItemRangeInserted(start, items.size)
    }

    /** Appends rows without notifying; the caller refreshes the list itself. */
    fun addAllSilent(items: List<@JvmSuppressWildcards Any>) {
        items().addAll(items)
    }

    fun addToPosition(item: Any, position: Int) {
        items().add(position, item)
        adapter().notifyItemInserted(position)
    }

    fun clear() {
        items().clear()
        // Every row goes at once, so the whole data set is announced as changed.
        adapter().notifyDataSetChanged()
    }

    fun removePosition(position: Int) {
        items().removeAt(position)
        adapter().notifyItemRemoved(position)
    }

    fun update(member: Any, position: Int) {
        items()[position] = member
        adapter().notifyItemChanged(position)
    }

    fun update(member: Any, position: Int, payload: Any?) {
        items()[position] = member
        adapter().notifyItemChanged(position, payload)
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(): MutableList<Any> = mItems as MutableList<Any>

    private fun adapter(): RecyclerView.Adapter<*> = this as RecyclerView.Adapter<*>
}
