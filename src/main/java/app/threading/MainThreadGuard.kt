/*
 * Throws IllegalStateException unless the caller is on the Android main thread, optionally naming
 * a reason.
 */
package app.threading

import android.os.Looper

fun assertOnMainThread() {
    // A thread without a looper gets null from myLooper, so the check fails.
    check(Looper.getMainLooper() == Looper.myLooper()) {
        "The method must be called on the main thread"
    }
}

fun assertOnMainThreadWithReason(reason: String) {
    // The message, and with it the reason, is only built when the check fails.
    check(Looper.getMainLooper() == Looper.myLooper()) {
        "The method must be called on the main thread. Reason: $reason."
    }
}
