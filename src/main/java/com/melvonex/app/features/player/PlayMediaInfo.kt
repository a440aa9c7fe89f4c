/*
 * Describes one media item for the player: stream URLs, offline subtitles, resume position, next
 * serial part, cast skip, ad info, watermarks and surveys. The companion's from builds it out of a
 * PlayerDataSource. continueFromInSec, playAdInfo and hasIMA are mutable and left at their
 * defaults by from, so they can be set afterwards.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep
import app.player.OfflineSource
import com.melvonex.app.features.player.compose.SurveyUiModel
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.models.entities.Subtitle
import logging.Logger

@Keep
data class PlayMediaInfo(
    val uid: String? = null,
    val movieName: String? = null,
    val dashUrl: String? = null,
    val hlsUrl: String? = null,
    val extractorUrl: String? = null,
    val offlineSubtitles: List<OfflineSource.Offline> = emptyList(),
    var continueFromInSec: Long? = null,
    val nextSerialPart: NewMovie.NextSerialPart? = null,
    val castSkip: NewMovie.CastSkip? = null,
    var playAdInfo: PlayAdInfo? = null,
    var hasIMA: Boolean = false,
    val watermarksList: List<String>? = null,
    val surveyUiModels: List<SurveyUiModel>?,
    val isGalleryPlay: Boolean = false,
) {

    /**
     * Prefers DASH, then HLS, then extractor, e.g. null dashUrl with hlsUrl set gives hlsUrl.
     * Returns null only when all three are null, and an empty string is not skipped.
     */
    fun getPlayUrl(): String? {
        return dashUrl ?: hlsUrl ?: extractorUrl
    }

    companion object {

        fun from(playerDataSource: PlayerDataSource): PlayMediaInfo {
            return with(playerDataSource) {
                PlayMediaInfo(
                    uid = movieUid,
                    movieName = movieName,
                    dashUrl = dashSrc,
                    hlsUrl = hlsSrc,
                    extractorUrl = extractorSrc,
                    offlineSubtitles = subtitleList.mapNotNull { it.toPlayerSubtitle() },
                    nextSerialPart = nextSerialPart,
                    castSkip = castSkip,
                    watermarksList = advertiseWatermarks,
                    surveyUiModels = surveyUiModels,
                    isGalleryPlay = isGalleryPlay
                )
            }
        }

        /**
         * Online subtitles give null. A null lng, lng_fa or src_vtt throws at !!, is logged and
         * becomes null, so mapNotNull in from drops that subtitle.
         */
        private fun Subtitle.toPlayerSubtitle(): OfflineSource.Offline? {
            if (!isOffline) {
                return null
            }
            return try {
                OfflineSource.Offline(
                    language = lng!!,
                    languageFa = lng_fa!!,
                    path = src_vtt!!
                )
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }
    }
}
