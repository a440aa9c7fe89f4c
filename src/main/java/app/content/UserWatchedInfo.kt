/*
 * Watched state with nullable flag, text and percent, where empty() returns one shared instance
 * set to false, blank text and zero.
 */
package app.content

data class UserWatchedInfo(
    val isWatch: Boolean?,
    val text: String?,
    val percent: Int?
) {
    companion object {
        private val EMPTY = UserWatchedInfo(
            isWatch = false,
            text = "",
            percent = 0
        )

        fun empty() = EMPTY
    }
}
