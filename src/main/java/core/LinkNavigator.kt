/*
 * Turns a link type and key into a screen to open. Live and player links start the player
 * directly, and movie links build the movie page intent. Every other type goes through
 * DeepLinkNavigator, and when that yields no intent, nothing opens.
 */
package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.device.ActivityNavigator
import app.device.DeepLinkNavigator
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.player.PlayAlert
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.models.entities.SendViewStats
import org.json.JSONObject

/**
 * Opens what a link (type + key) points at: the player for a live stream (key = stream url) or a
 * trailer (key = video url), otherwise the screen the app's deep link for it names. extra is the
 * picture shown while it opens; rowDataAlgorithmInfo travels to a movie page as its tracker.
 */
object LinkNavigator {

    /**
     * skipIntentFlags lets a caller keep the intent's flags unchanged even when the context is not
     * an Activity.
     */
    fun createIntentWithHostUri(
        context: Context,
        linkKey: String,
        linkType: LinkType,
        title: String? = null,
        extra: String? = null,
        sendViewStats: SendViewStats? = null,
        playAlert: PlayAlert? = null,
        skipIntentFlags: Boolean = false,
        rowDataAlgorithmInfo: Map<String, String>? = null,
    ) {
        // LIVE and Player return right after opening the player, so only the intent branches reach
        // the flag and startActivity steps below.
        val intent: Intent = when (linkType) {
            // A new ActivityNavigator is created for each call.
            LinkType.LIVE -> return ActivityNavigator().openPlayer(
                context,
                PlayerDataSource.liveTv(title, listOfNotNull(extra), linkKey, sendViewStats, playAlert)
            )
            LinkType.Player -> return ActivityNavigator().openPlayer(
                context,
                PlayerDataSource.trailer(title, listOfNotNull(extra), linkKey)
            )
            // The tracker is the map serialized as a JSON object, for example mapOf("algo" to "x")
            // becomes {"algo":"x"}; with no map the tracker is null.
            LinkType.MOVIE -> IntentFactory.createMovieIntent(
                linkKey,
                title,
                extra,
                tracker = rowDataAlgorithmInfo?.let { JSONObject(it).toString() }
            )
            else -> DeepLinkNavigator.createIntent(linkType, linkKey, title, context) ?: return
        }
        // Started from outside an activity, the screen needs a task of its own.
        if (!skipIntentFlags && context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Started with the given context, so an Activity context puts the screen in that
        // activity's task.
        context.startActivity(intent)
    }
}
