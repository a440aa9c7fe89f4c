package app.core.state

import java.time.Instant
import java.time.temporal.ChronoUnit

object BuildAgeCalculator {
    // Whole days from now until buildTime; positive when buildTime lies after now.
    fun daysBetween(
        now: Instant,
        buildTime: Instant,
    ): Long {
        // ChronoUnit.DAYS counts whole 24-hour periods and truncates: 36 hours apart gives 1.
        return ChronoUnit.DAYS.between(now, buildTime)
    }

    fun isOlderThanYear(
        now: Instant,
        buildTime: Instant,
    ): Boolean {
        val days = daysBetween(buildTime, now)
        // The threshold is 365 days, so leap years are not counted separately.
        return days >= 365
    }
}
