/*
 * Reports and clears the debug endpoint override kept in AppSettings, while the URL itself always
 * comes from BaseUrlProvider.getBaseUrl(). As an example, getTitle turns a key ending in "/api/"
 * first into one ending in "/api" and then drops that suffix too.
 */
package app.setup

import app.serialization.BaseUrlProvider
import com.melvonex.app.config.AppSettings
import javax.inject.Inject

/** The API base URL from [AppSettings.debugEndpoint], or the app's configured default when none is saved. */
class BaseUrlProviderImpl @Inject constructor() : BaseUrlProvider {
    /** The server address as entered in the base-URL dialog: the base URL without its "/api/" suffix. */
    override fun getTitle(): String = key.removeSuffix("/").removeSuffix("/api")

    /**
     * Computed on every read, so a changed setting shows without a new instance.
     */
    override val key: String get() = BaseUrlProvider.getBaseUrl()

    /** True while a saved debug endpoint replaces the default. */
    override fun isEnabled(): Boolean = AppSettings.debugEndpoint.isNotEmpty()

    /** Forgets the saved debug endpoint; the default applies from the next launch. */
    override fun reset() {
        AppSettings.debugEndpoint = ""
    }
}
