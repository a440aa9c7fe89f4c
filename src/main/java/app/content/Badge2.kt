/*
 * Holds a list of badge descriptions as a Badge and compares badges by that list's contents. Each
 * description's kind is an enum decoded from an integer code.
 */
package app.content

import model.Badge

class Badge2(val info: List<Info>) : Badge {
    companion object {
        /**
         * A shared instance with no badges; any Badge2 built from an empty list equals it.
         */
        val EMPTY = Badge2(emptyList())
    }

    override fun asBadge() = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Badge2) return false

        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "Badge(info=$info)"
    }

    data class Info(
            val backgroundColor: String? = null,
            val textColor: String? = null,
            val text: String? = null,
            val iconUrl: String? = null,
            val type: BadgeType? = null,
    ) {
        enum class BadgeType {
            EXCLUSIVE,
            BACKSTAGE,
            VISION,
            HEAR,
            ONLINE_RELEASE,
            FREE,
            COMING_SOON,
            UNKNOWN;

            companion object {
                // Maps a code to the type at that ordinal; null or out-of-range codes give UNKNOWN.
                fun fromCode(code: Int?) : BadgeType {
                    val values = values()
                    // With eight constants, lastIndex is 7. So fromCode(2) gives VISION, and
                    // fromCode(8) or fromCode(-1) gives UNKNOWN. Reordering the constants changes
                    // every mapping.
                    return if (code == null || code < 0 || code > values.lastIndex) UNKNOWN else values[code]
                }
            }
        }
    }
}
