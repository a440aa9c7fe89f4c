/*
 * Describes a button's label, colors, icon and watch-action link key.
 */
package app.model

data class Button(
    val text: String,
    val textFromWatchAction: String = text,
    val backgroundColor: String,
    val textColor: String,
    val icon: String,
    val watchActionLinkKey: String
) {
    companion object {
        val defaultInstance = Button(
            text = "",
            backgroundColor = "",
            textColor = "",
            icon = "",
            watchActionLinkKey = ""
        )
    }
}
