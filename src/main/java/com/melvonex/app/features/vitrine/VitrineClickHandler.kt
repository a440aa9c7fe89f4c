/*
 * Turns click actions into navigation from the activity this handler is injected with. Detail
 * actions open a detail screen through the navigator, and tag actions push a tag list fragment
 * onto the home activity's back stack. Web actions start either the in-app web view screen or a
 * system view intent. Every other action passes through without effect, and no intent is ever
 * handed back to the caller.
 */
package com.melvonex.app.features.vitrine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.content.Account
import app.content.Bookmark
import app.content.Category2
import app.content.ClickAction
import app.content.Detail
import app.content.Filter2
import app.content.Home
import app.content.LivePlayer
import app.content.Login
import app.content.More2
import app.content.Player2
import app.content.ProfileSwitch
import app.content.Settings
import app.content.Tag3
import app.content.WatchHistory
import app.content.Web
import app.content.WebView2
import dagger.hilt.android.qualifiers.ActivityContext
import app.device.ActivityNavigator
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.app.ui.fragments.TagListFragment
import javax.inject.Inject
import handler.ClickActionHandler
import logging.Logger

/**
 * The activity-scoped context means each activity gets its own handler, and all navigation starts
 * from that activity.
 */
class VitrineClickHandler @Inject constructor(
    @ActivityContext private val activityContext: Context,
    private val activityNavigator: ActivityNavigator
) : ClickActionHandler {

    /**
     * Re-cast on every read; this is null when the injected context is not a FragmentActivity, and
     * then both web actions do nothing.
     */
    private val hostActivity: FragmentActivity?
        get() = activityContext as? FragmentActivity

    /**
     * Works purely by side effect and always returns null, so callers never receive an intent to
     * start themselves; sharedElementView is only logged and sharedElementName is not used at all.
     */
    override fun onClicked(clickAction: ClickAction, sharedElementView: View?, sharedElementName: String?): Intent? {
        Logger.log("onClicked() called with: clickAction = [$clickAction], sharedElementView = [$sharedElementView]")
        // Only detail, tag and web actions are handled here; the rest are ignored
        when (clickAction) {
            is Tag3 -> openFragment(clickAction)
            is Detail -> navigateToDetail(clickAction)
            is Player2 -> Unit
            is ClickAction.NoAction -> Unit
            is Web -> openExternalUrl(clickAction)
            is WebView2 -> openInternalLink(clickAction)
            is Login -> Unit
            is Account -> Unit
            is Home -> Unit
            is Bookmark -> Unit
            is WatchHistory -> Unit
            is Settings -> Unit
            is Category2 -> Unit
            is Filter2 -> Unit
            is LivePlayer -> Unit
            is ClickAction.Exit -> Unit
            is ProfileSwitch -> Unit
            is More2 -> Unit
            is ClickAction.BookmarkToggle -> Unit
        }
        return null
    }

    private fun navigateToDetail(detail: Detail) {
        // Unlike the other targets, this passes the injected context straight through, so it does
        // not need the context to be a FragmentActivity.
        activityNavigator.openDetail(activityContext, DetailArg.from(detail))
    }

    private fun openFragment(tag: Tag3) {
        // Copied into a local so the smart cast to HomeActivity holds for the call below; any
        // other host activity, or none, skips the tag list.
        val hostActivity = hostActivity
        if (hostActivity is HomeActivity) {
            hostActivity.addFragmentBackStack(TagListFragment.newInstance(tag.tagId, tag.title))
        }
    }

    private fun openInternalLink(webView: WebView2) {
        hostActivity?.let {
            // The URL and title go to the app's own web view screen built by IntentFactory rather
            // than to an outside app.
            val intent = IntentFactory.createWebViewIntent(webView.url, webView.title)
            it.startActivity(intent)
        }
    }

    private fun openExternalUrl(web: Web) {
        // A plain view intent with the parsed URL leaves the choice of app to the system; the URL
        // string is used as given.
        hostActivity?.startActivity(
            Intent("android.intent.action.VIEW")
                .setData(
                    Uri.parse(web.url)
                )
        )
    }
}
