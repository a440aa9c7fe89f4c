/*
 * Click action holding a URL and icon, printed under the label Filter.
 */
package app.content

data class Filter2(
    val url: String,
    val icon: CoverArt
) : ClickAction() {
    override fun toString(): String {
        return "Filter(url=$url, icon=$icon)"
    }
}
