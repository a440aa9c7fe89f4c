/*
 * Settings click action with just an icon, empty cover art by default.
 */
package app.content

data class Settings(val icon: CoverArt = CoverArt.empty) : ClickAction()
