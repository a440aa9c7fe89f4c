/*
 * Pairs message text with an icon; EMPTY gives a blank default.
 */
package app.model

data class OnlineCinemaMessage(val text: String, val icon: String) {
    companion object {
        val EMPTY = OnlineCinemaMessage("", "")
    }
}
