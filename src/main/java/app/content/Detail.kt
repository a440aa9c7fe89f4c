/*
 * Click action carrying an id, title and cover art, plus an optional icon.
 */
package app.content

data class Detail(
    val id: String,
    val title: Title,
    val coverArt: CoverArt,
    val icon: CoverArt = CoverArt.empty
) : ClickAction()
