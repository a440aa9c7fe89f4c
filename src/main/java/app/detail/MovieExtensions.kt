package app.detail

import cache2.CachedShow
import app.content.Title
import app.model.WatchAvailability

/**
 * Extension property to check if the publish date or the watch type is not empty.
 */
val UiMovieThumbnail.hasAnyText: Boolean
    get() = publishDate.isNotEmpty() || watchType.isNotEmpty()

/**
 * Extension property to check if the movie is coming soon.
 */
val UiMovieThumbnail.isComingSoon: Boolean
    get() = showDownloadButton == WatchAvailability.COMING_SOON

/**
 * rateInfo fills both Title arguments, so the two values are always equal.
 */
fun UiMovieThumbnail.toItem(): CachedShow {
    return CachedShow(episodeTitle, Title(rateInfo, rateInfo))
}
