package app.util3

import androidx.core.text.HtmlCompat

fun String.toPlainText(): String {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

/**
 * Formats seconds into the time format used when displaying media durations.
 *
 * @param secondsTotal Value representing media duration.
 * @return Formatted duration, or empty string on error.
 */
fun formatDuration(secondsTotal: Long): String {
    // Zero or negative durations show nothing rather than 00:00.
    if (secondsTotal <= 0) {
        return ""
    }
    try {
        val durationMs = hc.d_2.p(secondsTotal, hc.e_2.SECONDS)
        val hours = hc.b_2.r(durationMs)
        val minutes = hc.b_2.t(durationMs) % 60
        val seconds = hc.b_2.v(durationMs) % 60

        // Hours appear only when non-zero: 3725 seconds gives 01:02:05, 125 gives 02:05.
        return if (hours == 0L) {
            "%02d:%02d".format(minutes, seconds)
        } else {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        }

    } catch (e: Exception) {
        // Any failure is logged and blanked so the caller never sees an exception.
        ud.a_2.a.e(e, "Error while formatting episode duration with value: $secondsTotal")
        return ""
    }
}
