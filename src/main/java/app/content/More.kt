/*
 * Describes a link to more content through two flags, a link key, a tag id, a click action and a
 * MoreType.
 */
package app.content

data class More(
    val showAll: Boolean,
    val isNotNoLink: Boolean,
    val linkKey: String,
    val tagId: String,
    val clickAction: ClickAction,
    val type: MoreType,
) {
    enum class MoreType {
        GRID, INFINITY, SLIDER, UNKNOWN;

        /**
         * Indexes follow declaration order, so fromIndex(1) gives INFINITY, while fromIndex(-1)
         * and fromIndex(4) fall back to UNKNOWN.
         */
        companion object {
            // Any index outside the known entries maps to UNKNOWN
            fun fromIndex(int: Int): MoreType =
                values().getOrElse(int) { UNKNOWN }
        }
    }

    companion object {
        /**
         * EMPTY sets both flags to false, the strings to blank, NoAction and UNKNOWN.
         */
        val EMPTY = More(
            showAll = false,
            isNotNoLink = false,
            linkKey = "",
            tagId = "",
            clickAction = ClickAction.NoAction,
            type = MoreType.UNKNOWN
        )
    }
}
