/*
 * Subscription statuses, with a positional lookup that falls back to UNKNOWN.
 */
package app.subscription.model

enum class SubscriptionStatus {
    NOT_SUBSCRIBED,
    SUBSCRIBED,
    NOT_LOGGED_IN,
    UNKNOWN;

    companion object {
        /**
         * Null, negative, or 4 and above give UNKNOWN; for example, 1 gives SUBSCRIBED.
         */
        fun fromOrdinal(ordinal: Int?): SubscriptionStatus {
            return ordinal
                ?.takeIf { it in SubscriptionStatus.entries.indices }
                ?.let { values()[it] }
                ?: UNKNOWN
        }
    }
}
