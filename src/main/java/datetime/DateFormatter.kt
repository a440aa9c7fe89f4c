/*
 * Builds a new DateFormat on every call: a MEDIUM-style one for dates and a SHORT-style one for
 * times.
 */
package datetime

import java.text.DateFormat
import java.util.Date

/**
 * Formats server timestamps for display, as a date and a time in the device's default locale.
 */
object DateFormatter {
    fun formatDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    fun formatTime(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
}
