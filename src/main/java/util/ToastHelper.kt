package util

import android.app.ActivityManager
import android.content.Context

/** Image-effect switches for list rows. */
object ToastHelper {
    /** Blurring thumbnails is skipped on low-RAM devices, which get a plain colour filter instead. */
    fun shouldBlur(context: Context): Boolean =
        context.getSystemService(ActivityManager::class.java)?.isLowRamDevice != true
}
