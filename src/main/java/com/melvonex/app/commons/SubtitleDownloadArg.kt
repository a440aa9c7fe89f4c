/*
 * Parcelable arguments for downloading one movie subtitle, built from a movie and one of its
 * subtitles.
 */
package com.melvonex.app.commons

import android.os.Parcelable
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.Subtitle
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubtitleDownloadArg(val movieUid: String, val movieTitle: String, val movieThumb: String,
                               val subLang: String, val subUrl: String) : Parcelable {
    companion object {
        fun fromMovie(movie: NewMovie, subtitle: Subtitle): SubtitleDownloadArg {
            // A null uid or title becomes an empty string; a null language or URL throws.
            return SubtitleDownloadArg(movie.uid ?: "", movie.movie_title
                    ?: "", movie.movie_img_s,
                    subtitle.lng!!, subtitle.src_vtt!!)
        }

    }

    /**
     * Equal field values give the same id, since the data-class hashCode covers all five fields.
     */
    val notifId get() = Math.abs(hashCode())
}
