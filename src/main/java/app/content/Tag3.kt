/*
 * Click action for a tag, with an optional title and an icon.
 */
package app.content

data class Tag3(
    val tagId: String, // Identifier of the tag.
    val title: String? = null,
    val icon: CoverArt = CoverArt.empty,
) : ClickAction() {
    /**
     * Prints the type name as Tag instead of Tag3.
     */
    override fun toString(): String = "Tag(tagId=$tagId, title=$title, icon=$icon)"
}
