/*
 * Web view click action whose title may be null and which prints as WebView.
 */
package app.content

data class WebView2(
    val url: String,
    val title: String?,
    val icon: CoverArt,
) : ClickAction() {
    override fun toString(): String = "WebView(url=$url, title=$title, icon=$icon)"
}
