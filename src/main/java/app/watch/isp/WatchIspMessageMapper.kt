/*
 * Maps a possibly null network watch message into an IspMessage, using empty text for missing
 * fields and a fixed duration of 3000.
 */
package app.watch.isp

import app.isp.IspMessage
import com.talbevio.network.features.watch.NetworkWatchIspMessage
import javax.inject.Inject
import transform2.DataMapper

class WatchIspMessageMapper @Inject internal constructor() : DataMapper<NetworkWatchIspMessage?, IspMessage> {

    override fun apply(data: NetworkWatchIspMessage?): IspMessage = IspMessage(
        title = data?.title.orEmpty(),
        message = data?.description.orEmpty(),
        duration = 3000,
        iconUrl = absoluteUrl(data?.iconUrl.orEmpty())
    )

    // Blank paths are returned as they are, others get the base URL in front.
    private fun absoluteUrl(path: String): String = if (path.isBlank()) path else BASE_URL + path

    companion object {
        private const val BASE_URL = "https://www.video-service.example"
    }
}
