package utils

import android.content.Context
import android.os.Build

/** Whether the device runs Android 12 (API 31) or later. */
@Suppress("UnusedReceiverParameter")
fun Context.hasApi31(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
