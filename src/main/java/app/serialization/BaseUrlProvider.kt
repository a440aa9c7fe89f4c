package app.serialization

import com.melvonex.app.R
import com.melvonex.app.config.AppSettings

interface BaseUrlProvider {
    fun getTitle(): String

    /**
     * The base URL of the API, ending in "/api/".
     */
    val key: String

    fun isEnabled(): Boolean

    fun reset()

    companion object {
        /** The base URL in effect: the saved debug endpoint when set, else the app's configured default. */
        @JvmStatic
        fun getBaseUrl(): String =
            AppSettings.debugEndpoint.ifEmpty { AppSettings.context.getString(R.string.default_base_url) }
    }
}
