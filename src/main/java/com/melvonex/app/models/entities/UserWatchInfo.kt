/*
 * Parcelable watch state for a movie, built from its last watch position.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import com.melvonex.app.features.detail.MovieResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserWatchInfo(
    var is_watch: Boolean?,
    var percent: Int?
) : Parcelable {

    companion object {
        fun from(lastWatchPosition: MovieResponse.WatchAction.LastWatchPosition?): UserWatchInfo {
            val percent = lastWatchPosition?.percent
            // This is true unless percent is exactly 0, so 40 gives true, 0 gives false, and a
            // null position also gives true.
            val isFreshMovie = (percent == 0).not()
            return UserWatchInfo(
                percent = percent,
                is_watch = isFreshMovie
            )
        }
    }
}
