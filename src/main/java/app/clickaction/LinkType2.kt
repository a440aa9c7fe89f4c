/*
 * Lists the kinds of link a click action can point to. Each entry carries its Moshi JSON name, and
 * fromIndex resolves an entry by its position in the list.
 */
package app.clickaction

import com.squareup.moshi.Json

@Suppress("EnumEntryNaming")
enum class LinkType2 {
    @Json(name = "list") LIST,
    @Json(name = "movie") MOVIE,
    @Json(name = "nolink") NO_LINK,
    /**
     * The JSON names cat and category each map to their own entry, so code that handles one must
     * also handle the other.
     */
    @Json(name = "cat") CATEGORY,
    @Json(name = "category") CATEGORY1,
    @Json(name = "tag") TAG,
    @Json(name = "page") PAGE,
    @Json(name = "home") HOME,
    @Json(name = "user") USER,
    @Json(name = "link") LINK,
    @Json(name = "web-inapp") WEB_IN_APP,
    @Json(name = "web") WEB,
    @Json(name = "closeBox") CLOSE,
    @Json(name = "close") CLOSE_PAGE,
    @Json(name = "player") Player,
    @Json(name = "live") LIVE,
    @Json(name = "livetv") LIVE_TV,
    @Json(name = "crew") CREW,
    @Json(name = "filter") FILTER,

    @Json(name = "subscribe") SUBSCRIBE,
    @Json(name = "login") LOGIN,
    @Json(name = "logout") LOGOUT,
    @Json(name = "search") SEARCH,
    @Json(name = "profile") PROFILE,
    @Json(name = "account") ACCOUNT,
    @Json(name = "watch") WATCH,
    @Json(name = "bookmark") BOOKMARK,
    @Json(name = "settings") SETTINGS,

    @Json(name = "unknown") UNKNOWN,
    ;

    companion object {
        /**
         * Index 0 is LIST. A null or out-of-range index, such as -1 or 29, returns UNKNOWN, so
         * adding or reordering entries changes what each index returns.
         */
        fun fromIndex(index: Int?) = entries.getOrElse(index ?: -1) { UNKNOWN }
    }
}
