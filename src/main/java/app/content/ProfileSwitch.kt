/*
 * Click action carrying only an icon, which defaults to empty cover art.
 */
package app.content

data class ProfileSwitch(val icon: CoverArt = CoverArt.empty) : ClickAction()
