package app.logging

import android.content.Context
import javax.inject.Inject
import logging.Logger

/**
 * Writes each URL under the "WebViewUrl" tag; the injected context is never read.
 */
class WebViewUrlLogger @Inject constructor(
    @param:ca.b_2 private val context: Context,
) : UrlLogger {
    override fun log(url: String) {
        // Passing the URL as a format argument keeps any percent signs in it from being read as
        // format specifiers.
        Logger.tag("WebViewUrl").log("%s", url)
    }
}
