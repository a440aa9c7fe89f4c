/*
 * Click action naming a live id together with its icon.
 */
package app.content

data class LivePlayer(
    val liveId: String,
    val icon: CoverArt
): ClickAction()
