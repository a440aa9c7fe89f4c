/*
 * Holds one subtitle choice, which is a remote track, a downloaded file (isOffline) or the
 * disabled option, and is Parcelable so it can travel between Android components.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import app.device.FormatUtils
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subtitle(
    val isDisabled: Boolean = false,
    var lng: String? = null,
    var lng_fa: String? = null,
    val src_vtt: String? = null,
    val isOffline: Boolean = false
) : Parcelable {

    companion object {
        /**
         * All text fields are null, so only isDisabled identifies this choice.
         */
        fun disabled(): Subtitle {
            return Subtitle(lng = null, lng_fa = null, src_vtt = null, isDisabled = true)
        }

        /**
         * For a file named en.vtt, lng becomes "en" and src_vtt holds the file's absolute path.
         */
        fun fromFile(downloadedSubtitleFile: File): Subtitle {
            val language = downloadedSubtitleFile.nameWithoutExtension
            return Subtitle(
                isOffline = true,
                lng = language,
                lng_fa = FormatUtils.localizeLanguageName(language),
                src_vtt = downloadedSubtitleFile.absolutePath
            )
        }
    }
}
