/*
 * Builds a Live from a response that may be null, so every field is read through a safe call. A
 * missing string becomes an empty one and a missing visit period becomes 0. The watch action type
 * maps WATCH and COMING_SOON across, and any other value, null included, becomes NONE. The ISP
 * message goes to WatchIspMessageMapper, which receives null whenever the response or its
 * ispMessage is null.
 */
package app.movie.mapper

import app.model.Live
import app.watch.isp.WatchIspMessageMapper
import com.talbevio.network.features.details.NetworkLiveResponse
import com.talbevio.network.features.details.NetworkLiveResponse.NetworkWatchAction.NetworkWatchActionType
import javax.inject.Inject

/** Turns the live endpoint's answer into a Live; absent fields become empty values. */
class LiveDataMapper @Inject constructor(
    private val ispMessageMapper: WatchIspMessageMapper,
) {
    /**
     * A null response still yields a complete Live, for example title "", logo "", type NONE and
     * visitCallPeriodInSec 0, so callers never see a null field.
     */
    fun map(response: NetworkLiveResponse?): Live = Live(
        title = response?.title.orEmpty(),
        titleEn = response?.titleEn.orEmpty(),
        thumbnail = response?.thumb.orEmpty(),
        logo = response?.logo.orEmpty(),
        watchAction = Live.WatchAction(
            type = when (response?.watchAction?.type) {
                NetworkWatchActionType.WATCH -> Live.WatchAction.WatchType2.WATCH
                NetworkWatchActionType.COMING_SOON -> Live.WatchAction.WatchType2.COMING_SOON
                else -> Live.WatchAction.WatchType2.NONE
            },
            message = response?.watchAction?.message.orEmpty(),
            source = response?.watchAction?.source.orEmpty(),
        ),
        viewStats = Live.ViewStats(
            url = response?.viewStats?.url.orEmpty(),
            frmId = response?.viewStats?.frmId.orEmpty(),
            visitCallPeriodInSec = response?.viewStats?.visitCallPeriodInSec ?: 0,
            type = response?.viewStats?.type.orEmpty(),
        ),
        ispMessage = ispMessageMapper.apply(response?.ispMessage),
    )
}
