package app.util3

import androidx.core.text.HtmlCompat
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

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
        val durationMs = secondsTotal.toDuration(DurationUnit.SECONDS)
        val hours = durationMs.inWholeHours
        val minutes = durationMs.inWholeMinutes % 60
        val seconds = durationMs.inWholeSeconds % 60

        // Hours appear only when non-zero: 3725 seconds gives 01:02:05, 125 gives 02:05.
        return if (hours == 0L) {
            "%02d:%02d".format(minutes, seconds)
        } else {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        }

    } catch (e: Exception) {
        // Any failure is logged and blanked so the caller never sees an exception.
        Timber.e(e, "Error while formatting episode duration with value: $secondsTotal")
        return ""
    }
}
