/*
 * Data class holding a title, uid, icon and linkKey, compared by value across all four.
 */
package app.content

data class OtherVersion(val title: String, val uid: String, val icon: String, val linkKey: String) {
    companion object {
        private val EMPTY = OtherVersion(
            title = "",
            uid = "",
            icon = "",
            linkKey = ""
        )
    }
}
