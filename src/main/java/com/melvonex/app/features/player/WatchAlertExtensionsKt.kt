@file:JvmName("WatchAlertExtensionsKt")

package com.melvonex.app.features.player

import alert.IspMessage

/**
 * Copies only the message and rich fields into a PlayAlert.
 */
internal fun IspMessage.toPlayAlert(): PlayAlert = PlayAlert(
    message = message,
    richMessage = richMessage,
    richImageUrl = richImageUrl,
    richLinkUrl = richLinkUrl,
)
