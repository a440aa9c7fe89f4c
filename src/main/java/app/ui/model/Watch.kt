/*
 * Describes how an item can be watched: its availability, action button, download permission,
 * stream URLs, last-watch progress and other versions.
 */
package app.ui.model

import app.model.WatchAvailability
import app.detail.UiMovieThumbnail
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class Watch(
   val type: WatchAvailability,
   val action: UiWatchAction = UiWatchAction.EMPTY,
   val canDownload: Boolean,
   val onlineCinemaMessageText: String? = null,
   val onlineCinemaMessageIcon: String? = null,
   val downloadDenialText: String? = null,
   val dashUrl: String? = null,
   val hlsUrl: String? = null,
   val lastWatchPercent: Int? = null,
   val lastWatchPositionInSeconds: Long? = null,
   val lastWatchText: String? = null,
   val otherVersions: ImmutableList<UiMovieThumbnail>? = null,
   val linkKey: String? = null,
) {
   /**
    * True only when both hold; for example, canDownload set with UNKNOWN gives false.
    */
   val isDownloadable: Boolean
      get() = canDownload && type == WatchAvailability.WATCH

   companion object {
      /**
       * UNKNOWN with downloads off, and every other field at its default.
       */
      val EMPTY = Watch(WatchAvailability.UNKNOWN, canDownload = false)
      /**
       * Arguments follow declaration order: the three empty strings are downloadDenialText,
       * dashUrl and hlsUrl, and 26 is lastWatchPercent; isDownloadable is false because
       * canDownload is false.
       */
      val sample
         get() = Watch(
            WatchAvailability.WATCH,
            UiWatchAction.EMPTY,
            false,
            null,
            null,
            "",
            "",
            "",
            26,
            null,
            "35 minutes left",
            persistentListOf(UiMovieThumbnail.create("1", "2")),
            null
         )
   }
}
