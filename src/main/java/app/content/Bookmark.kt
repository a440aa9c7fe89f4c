/*
 * Click action holding only an icon, which defaults to the empty cover art.
 */
package app.content

data class Bookmark(val icon: CoverArt = CoverArt.empty) : ClickAction() {
}
