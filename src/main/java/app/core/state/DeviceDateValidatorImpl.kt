/*
 * Decides whether a build is outdated by turning epoch milliseconds into an Instant and asking
 * BuildAgeCalculator whether at least 365 whole days lie between that time and now.
 */
package app.core.state

import java.time.Instant
import javax.inject.Inject

class DeviceDateValidatorImpl
    @Inject
    constructor() : DeviceDateValidator {
        override fun isBuildOutdated(
            now: Instant,
            buildEpochTime: Long,
        ): Boolean {
            val buildTimeInstant = Instant.ofEpochMilli(buildEpochTime)
            return BuildAgeCalculator.isOlderThanYear(now, buildTimeInstant)
        }
    }
