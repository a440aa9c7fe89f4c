/*
 * Url click action with title, cover art and an optional icon.
 */
package app.content

data class Web(val url: String, val title: Title, val coverArt: CoverArt, val icon: CoverArt = CoverArt.Companion.empty) : ClickAction()
