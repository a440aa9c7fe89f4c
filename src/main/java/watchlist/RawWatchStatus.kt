/*
 * The @Json names give the exact wire spelling, including "commingsoon". NONE has no wire name,
 * and adding or moving a constant shifts the ordinals that mappers read.
 */
package watchlist

import com.squareup.moshi.Json

/**
 * Wire form of a title's watch status. Mappers read it by ordinal into app.model.WatchAvailability,
 * so the order follows that enum; NONE stands for any value not listed.
 */
enum class RawWatchStatus {
    @Json(name = "watch") WATCH,
    @Json(name = "commingsoon") COMING_SOON,
    @Json(name = "pay") PAY,
    @Json(name = "deny") DENY,
    @Json(name = "subscribe") SUBSCRIBE,
    @Json(name = "login") LOGIN,
    @Json(name = "forbidden") FORBIDDEN,
    @Json(name = "nocharge") NO_CHARGE,
    NONE,
}
