/*
 * Holds a bookmark flag and the URL used to toggle it.
 */
package app.model

data class Wish(val isBookmarked: Boolean, val toggleUrl: String) {
    companion object {
        /**
         * Not bookmarked, with an empty toggle URL.
         */
        val defaultInstance = Wish(isBookmarked = false, toggleUrl = "")
    }
}
