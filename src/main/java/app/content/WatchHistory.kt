/*
 * Watch history click action holding only an icon, blank by default.
 */
package app.content

data class WatchHistory(val icon: CoverArt = CoverArt.empty) : ClickAction()
