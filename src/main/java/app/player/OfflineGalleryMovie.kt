/*
 * Identifies a local movie file, its next episode, an optional resume point in milliseconds and
 * skip markers.
 */
package app.player

import app.model.CastSkip

data class OfflineGalleryMovie(
    val fileId: String,
    val fileName: String,
    val nextEpisodeUid: String,
    val seekPositionInMillis: Long? = null,
    val castSkip: CastSkip? = null,
)
