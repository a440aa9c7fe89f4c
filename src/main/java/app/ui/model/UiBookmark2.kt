/*
 * Bookmark state with an in-progress flag, defaulting to not bookmarked and not toggling.
 */
package app.ui.model

data class UiBookmark2(
    val url: String = "",
    val isBookmarked: Boolean = false,
    val isToggling: Boolean = false
) {
    companion object {
        /**
         * Every read of default returns this one instance.
         */
        private val defaultValue = UiBookmark2()

        val default: UiBookmark2
            get() = defaultValue
    }
}
