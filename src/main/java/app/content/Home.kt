/*
 * Click action whose private icon defaults to the empty cover art.
 */
package app.content

data class Home(private val icon: CoverArt = CoverArt.empty) : ClickAction() {
}
