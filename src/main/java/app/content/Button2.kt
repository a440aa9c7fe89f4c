/*
 * Button model that pairs display text, color, icon URL and type with the click action it
 * triggers.
 */
package app.content

data class Button2(
    val text: String,
    val clickAction: ClickAction,
    val color: String,
    val iconUrl: String,
    val type: String,
) {
    /**
     * The label reads "Button" rather than the class name.
     */
    override fun toString(): String {
        return "Button(text=$text, clickAction=$clickAction, color=$color, iconUrl=$iconUrl, type=$type)"
    }
    companion object {
        /**
         * Shared placeholder button with blank strings and NoAction.
         */
        val EMPTY = Button2(
            text = "",
            clickAction = ClickAction.NoAction,
            color = "",
            iconUrl = "",
            type = "",
        )
    }
}
