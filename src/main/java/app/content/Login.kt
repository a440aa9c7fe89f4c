/*
 * Click action whose icon and title both default to empty values.
 */
package app.content

data class Login(val icon: CoverArt = CoverArt.empty, val title: Title = Title.EMPTY) : ClickAction() {
    }
