/*
 * Logs through Timber's wtf at ASSERT level, with title as the tag.
 */
package com.melvonex.app.commons

import timber.log.Timber

/**
 * Posts [message] under [title] as a debug notification: logged at ASSERT level, which only the
 * NotificationLogTree (planted for debug-eligible users) turns into a notification.
 */
fun posDebugNotification(title: String, message: String) {
    Timber.tag(title).wtf(message)
}
