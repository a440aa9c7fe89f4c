/*
 * Example of a sent name: PURCHASE_SUBSCRIPTION_COMPLETED is sent as
 * purchase_subscription_completed.
 */
package app.analytics2

/** The kinds of WebEngage event; the lowercase name is the event name sent and matched against the enabled list. */
enum class EventType {
    APP_VERSION,
    TRAILER,
    COMMENT,
    PAGEVIEW,
    SEARCH_SELECT,
    WATCH,
    RATE,
    BOOKMARK,
    DOWNLOAD,
    PURCHASE_SUBSCRIPTION_COMPLETED,
}
