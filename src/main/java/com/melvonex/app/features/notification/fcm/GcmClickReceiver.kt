/*
 * Handles taps on shown notifications. It reads type, click URL, item id and title from the
 * broadcast intent's extras and records the non-null ones as Crashlytics custom keys. It then
 * builds the matching screen intent through IntentFactory and starts it as a new task. Only after
 * the activity starts without an exception is the click URL sent to the visit use case. A failure
 * to start is logged and recorded in Crashlytics. A broadcast without an item id is ignored
 * entirely.
 */
package com.melvonex.app.features.notification.fcm

import app.domain.actions.NotificationVisitUseCase
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.melvonex.app.app.IntentFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import android.content.BroadcastReceiver
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint(BroadcastReceiver::class)
@Keep
class GcmClickReceiver : Hilt_GcmClickReceiver() {

    @Inject
    lateinit var putNotificationVisitCall: NotificationVisitUseCase

    private fun visitClickUrl(notificationViewUrl: String?) {
        notificationViewUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                putNotificationVisitCall.execute(notificationViewUrl)
                    .subscribe(
                        ::onVisitSuccess,
                        { onVisitError(it) }
                    )
            }
    }

    private fun onVisitSuccess(unit: Unit) {
        /* Completed Visit Notification */
    }

    private fun onVisitError(it: Throwable) {
        /* Visit errors are ignored */
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationType = intent.getStringExtra(IntentFactory.notificationTypeKey)
        val clickUrl = intent.getStringExtra(IntentFactory.notificationChannel)
        // With no item id the method returns here: no Crashlytics keys, no activity and no visit
        // call.
        val itemId = intent.getStringExtra(IntentFactory.notificationItemIdKey) ?: return
        val title = intent.getStringExtra(IntentFactory.notificationTitleKey)
        Logger.d(
            "type[%s], clickUrl[%s], itemId[%s], title[%s]",
            notificationType,
            clickUrl,
            itemId,
            title
        )

        // A null type or click URL is simply not recorded as a key.
        notificationType?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("type", it)
        }
        clickUrl?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("clickUrl", it)
        }

        FirebaseCrashlytics.getInstance().setCustomKey("itemId", itemId)

        // Starts as an empty Intent. A null or unrecognised type leaves it empty, and it is still
        // passed to startActivity, with any exception caught below.
        var clickIntent = Intent()
        if (notificationType != null) {
            // For "web" the item id is itself parsed as the URI opened with ACTION_VIEW. For the
            // other known types it is the id handed to the IntentFactory builder, and "cat" and
            // "tag" share the category screen.
            clickIntent = when (notificationType) {
                "cat", "tag" -> IntentFactory.createCategoryVideosIntent(itemId, title)
                "home" -> IntentFactory.createHomeIntent()
                "movie" -> IntentFactory.createMovieIntent(itemId, title, "")
                "web" -> Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(itemId)
                )

                "web-inapp" -> IntentFactory.createWebViewIntent(itemId, title)
                "page" -> IntentFactory.createPageIntent(itemId)
                "user" -> IntentFactory.createUserProfileIntent(itemId)
                else -> clickIntent
            }
        }

        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP drops any
        // activities above an existing instance of the target.
        clickIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        try {
            context.startActivity(clickIntent)
            visitClickUrl(clickUrl)
        } catch (e: Exception) {
            Logger.e(e, "while starting click intent")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
