/*
 * Turns an incoming link URI into the argument for the detail screen and returns null when the
 * scheme is unrecognised or parsing throws.
 */
package app.device

import android.content.Intent
import android.net.Uri
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.detail.DetailArg
import logging.Logger

object DeepLinkParser {
    fun parseDeepLink(data: Uri): DetailArg? {
        var args: DetailArg? = null
        try {
            // A URI with no scheme makes scheme!! throw, which the catch turns into a logged null;
            // hasUriData lets callers rule this out first.
            when (data.scheme!!.lowercase()) {
                "http", "https" -> {
                    // As a side effect, web links store their raw encoded query string on
                    // UserManager before the id is read.
                    UserManager.utm = data.encodedQuery
                    // The id is the second path segment, so /movie/123 gives "123"; a path with
                    // fewer than two segments throws and ends as null.
                    args = DetailArg(data.pathSegments[1])
                }

                "forsitv" -> args = DetailArg(
                    data.getQueryParameter("id")!!,
                    data.getQueryParameter("name") ?: "",
                    data.getQueryParameter("thumb")?.let { DetailArg.Thumbnail(it) },
                    tracker = data.getQueryParameter("tracker"),
                )
            }
        } catch (e: Exception) {
            Logger.error(e, " While createDetailArgs(), data:[%s]", data)
        }
        return args
    }

    fun hasUriData(intent: Intent): Boolean {
        return intent.data != null && intent.data?.scheme != null
    }
}
