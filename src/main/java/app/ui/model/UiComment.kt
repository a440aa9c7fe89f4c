/*
 * Flags for showing and submitting comments, both off by default; default always returns one
 * shared instance.
 */
package app.ui.model

data class UiComment(
    val canSubmitComments: Boolean = false,
    val showComments: Boolean = false
) {
    companion object {
        private val defaultValue = UiComment()

        val default: UiComment
            get() = defaultValue
    }
}
