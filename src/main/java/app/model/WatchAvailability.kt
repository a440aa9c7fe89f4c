/*
 * Lists watch-availability states, with UNKNOWN as the fallback for unmapped ordinals.
 */
package app.model

enum class WatchAvailability {

    WATCH,
    COMING_SOON,
    PAY,
    DENY,
    SUBSCRIBE,
    LOGIN,
    FORBIDDEN,
    NO_CHARGE,
    UNKNOWN;

    companion object {
        fun fromOrdinal(ordinal: Int?) = ordinal?.let {
            // Bounds are checked explicitly: -1 or 9 and above give UNKNOWN, while 2 gives PAY.
            if (it >= 0 && it <= entries.lastIndex) entries[it] else UNKNOWN
        } ?: UNKNOWN
    }
}
