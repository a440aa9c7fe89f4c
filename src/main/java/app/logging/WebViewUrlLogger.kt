/*
 * Writes each URL it receives to the Logger under the "WebViewUrl" tag, passing it as the argument
 * to a "%s" pattern.
 */
package app.logging

import android.content.Context
import javax.inject.Inject
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

class WebViewUrlLogger @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : UrlLogger {
    override fun log(url: String) {
        Logger.tag("WebViewUrl").log("%s", url)
    }
}
