package com.melvonex.app.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.melvonex.app.features.vitrine.models.LinkType
import timber.log.Timber

object IntentFactory {

    @JvmField
    var notificationChannel: String = "nc"

    @JvmField
    var notificationTypeKey: String = "notification_type"

    @JvmField
    var notificationItemIdKey: String = "notification_item_id"

    @JvmField
    var notificationTitleKey: String = "notification_title"

    private var utmSourceKey: String = "utm_source"

    /**
     * codeFirst and codeSecond both hold 1.
     */
    private var codeFirst: Int = 1

    private var codeSecond: Int = 1

    private var codeThird: Int = 2

    private var codeFourth: Int = 3

    private var codeFifth: Int = 4

    private var codeSixth: Int = 5

    private var codeSeventh: Int = 6

    private var codeEighth: Int = 7

    /**
     * Uses the "saba" scheme instead of the default, and CLEAR_TOP so an existing instance of the
     * target is reused and the activities above it are removed.
     */
    @JvmStatic
    fun createDownloadsIntent(): Intent {
        val createIntentWithHostUri = createIntentWithHostUri(scheme = "saba", host = "downloads")

        createIntentWithHostUri.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return createIntentWithHostUri
    }

    fun createCategoryVideosIntent(catId: String, title: String?): Intent {
        return createIntentWithHostUri(host = "categoryVideos", params = mapOf("id" to catId, "text" to title))
    }

    fun createHomeIntent(): Intent {
        return createIntentWithHostUri(host = "home")
    }

    fun createWebViewIntent(url: String?, title: String?): Intent {
        return createIntentWithHostUri(host = "webView", params = mapOf("thumb" to url, "text" to title))
    }

    /**
     * A null jwtToken falls back to the plain web-view intent; otherwise the token is added as a
     * "jwt" parameter and shown as "***" in the log.
     */
    fun createInAppWebViewIntent(url: String?, title: String?, jwtToken: String?): Intent {
        Timber.d("createInAppWebViewIntent() called with: url = [" + url + "], title = [" + title + "], jwtToken = [" + (if (jwtToken == null) null else "***") + "]")

        if (jwtToken == null) {

            return createWebViewIntent(url, title)

        } else {

            return createIntentWithHostUri(host = "webView", params = mapOf("thumb" to url, "text" to title, "jwt" to jwtToken))
        }
    }

    fun createIntentWithHostUri(
        scheme: String = "forsitv",
        host: String,
        params: Map<String, String?> = emptyMap(),
        packageName: String? = "com.forsitv",
        bundle: Bundle? = null,
    ): Intent {
        val builder = Uri.parse("$scheme://$host").buildUpon()
        for ((key, value) in params.entries) {
            builder.appendQueryParameter(key, value)
        }
        var uri = builder.build()
        // The jwt token is masked before the parameters are logged
        val loggedParams = params.mapValues { if (it.key == "jwt") "***" else it.value }
        Timber.d("createIntentWithHostUri() called with: scheme = [" + scheme + "], host = [" + host + "], params = [" + loggedParams + "], bundle = [" + bundle + "]")
        var intent = Intent(Intent.ACTION_VIEW).setData(uri)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        return intent
    }

    fun createLoginIntent(): Intent {
        return createIntentWithHostUri(host = "login")
    }

    /**
     * putExtra returns the same Intent, so the chained result is the login intent with the extra
     * added.
     */
    fun createLoginIntentWithReturnAction(returnAction: String?): Intent {
        return createIntentWithHostUri(host = "login").putExtra("extra_return_action", returnAction)
    }

    fun createMovieIntent(
        uid: String,
        movieName: String?,
        imagePath: String?,
        movieOrTvShow: String? = null,
        tracker: String? = null,
    ): Intent {
        // buildMap keeps insertion order; tracker is left out when null, while other null values
        // stay in the map.
        val map = buildMap<String, String?> {
            put("id", uid)
            put("name", movieName)
            put("thumb", imagePath)
            put("utm", movieOrTvShow)
            if (tracker != null) {
                put("tracker", tracker)
            }
        }
        return createIntentWithHostUri(host = "movie", params = map)
    }

    fun createPageIntent(itemId: String): Intent {
        return createIntentWithHostUri(host = "page", params = mapOf("id" to itemId))
    }

    fun createProfileIntent(): Intent {
        return createIntentWithHostUri(host = "profile")
    }

    /**
     * bundleOf stores extra_link_type even when linkType is null, as a null value.
     */
    fun createUserProfileIntent(username: String, linkType: LinkType? = null): Intent {
        return createIntentWithHostUri(
            host = "profile",
            params = mapOf("name" to username, "text" to username),
            bundle = bundleOf("extra_link_type" to linkType),
        )
    }

    /**
     * scheme!! and host!! throw for a null URL or one lacking a scheme or host, and the catch
     * falls back to the web-view intent. On success, setData replaces the built URI with the
     * parsed one, so the intent carries the original URL and no package.
     */
    fun createUrlIntent(url: String?, title: String?): Intent {
        return try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme!!
            val host = uri.host!!
            createIntentWithHostUri(
                scheme = scheme,
                host = host,
                params = mapOf("thumb" to url, "text" to title),
                packageName = null,
            ).setData(uri)
        } catch (e1: Exception) {
            Timber.e(e1)
            createIntentWithHostUri(host = "webView", params = mapOf("thumb" to url, "text" to title))
        }
    }

    /**
     * Read-only accessors for the private codes; the values are set only in their initializers
     * above.
     */
    fun getCODE_FIRST(): Int {
        return codeFirst
    }

    fun getCODE_FIFTH(): Int {
        return codeFifth
    }

    fun getCODE_FOURTH(): Int {
        return codeFourth
    }

    fun getCODE_SECOND(): Int {
        return codeSecond
    }

    fun getCODE_SEVENTH(): Int {
        return codeSeventh
    }

    fun getCODE_EIGHTH(): Int {
        return codeEighth
    }
}
