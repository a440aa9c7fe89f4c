/*
 * Click action carrying a username and icon, compared field by field.
 */
package app.content

data class Account(
    val username: String,
    val icon: CoverArt
) : ClickAction()
