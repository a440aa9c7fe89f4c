@file:JvmName("WatchAlertExtensionsKt")

package com.melvonex.app.features.player

import app.isp.IspMessage

/**
 * The notice's title becomes the alert text, its message the description and its icon the logo,
 * shown for the notice's duration.
 */
internal fun IspMessage.toPlayAlert(): PlayAlert = PlayAlert(
    text = title,
    duration = duration.toLong(),
    logo = iconUrl,
    description = message,
)
