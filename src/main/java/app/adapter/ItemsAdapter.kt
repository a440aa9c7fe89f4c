package app.adapter

/** A RecyclerView adapter whose rows are kept in its own item list. */
interface ItemsAdapter {
    val mItems: MutableList<Any>?
}
