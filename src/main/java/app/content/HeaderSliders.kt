/*
 * Defines a shelf that holds a titled item list with a tag, More link and extra-info flag.
 */
package app.content

import model.Item

data class HeaderSliders(
    override val id: Long,
    val tagId: String,
    override val title: String,
    override val data: List<Item>,
    val more: More,
    val showExtraInfo: Boolean,
) : Shelf()
