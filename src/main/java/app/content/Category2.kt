/*
 * Click action holding a tag id and icon, printed under the label Category.
 */
package app.content

data class Category2(
    val tagId: String,
    val icon: CoverArt
) : ClickAction() {
    override fun toString(): String {
        return "Category(tagId=$tagId, icon=$icon)"
    }
}
