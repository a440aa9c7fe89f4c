/*
 * Click action with a numeric more type, a link key, an optional title and an icon, printed as
 * More.
 */
package app.content

data class More2(
    val moreType: Int,
    val linkKey: String,
    val title: String?,
    val icon: CoverArt
) : ClickAction() {
    override fun toString(): String {
        return "More(moreType=$moreType, linkKey=$linkKey, title=$title, icon=$icon)"
    }

}
