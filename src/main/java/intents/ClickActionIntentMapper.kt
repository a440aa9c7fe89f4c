/*
 * Resolves click actions into Android intents for the current activity. resolve matches the
 * action's type and hands it to a private builder or to IntentFactory. Detail opens the detail
 * bridge activity, Web a view intent on the URL, WebView the factory's web-view intent, and Login
 * the factory's login intent.
 */
package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.content.ClickAction
import app.content.Detail
import app.content.Login
import app.content.Web
import app.content.WebView
import clickaction.ClickActionHandler
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.ui.activities.DetailBridgeActivity
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class ClickActionIntentMapper @Inject constructor(@ActivityContext private val activityContext: Context) : ClickActionHandler {

    /**
     * Uses the injected activity context and a DetailArg built from the action.
     */
    private fun detailIntent(detail: Detail): Intent {
        return DetailBridgeActivity.createIntent(activityContext, DetailArg.from(detail))
    }

    /**
     * Opens the web url with a view action.
     */
    private fun videoIntent(web: Web): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(web.url))
    }

    private fun externalIntent(webView: WebView): Intent {
        return IntentFactory.createWebViewIntent(webView.url, webView.title)
    }

    /**
     * Any other action type returns null, and view and source are not used.
     */
    override fun resolve(clickAction: ClickAction, view: View?, source: String?): Intent? {
        return when (clickAction) {
            is Detail -> detailIntent(clickAction)
            is Web -> videoIntent(clickAction)
            is WebView -> externalIntent(clickAction)
            is Login -> IntentFactory.createLoginIntent()
            else -> null
        }
    }
}
