/*
 * Opens a URL through a view intent, returning early on null and logging, not throwing, when no
 * activity can handle it.
 */
package com.melvonex.app.commons

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

fun Context.safeUrlOpen(url: String?) {
    Timber.d("safeUrlOpen() called with: url = [$url]")
    url ?: return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "while safeUrlOpen[%s]", url)
    }
}
