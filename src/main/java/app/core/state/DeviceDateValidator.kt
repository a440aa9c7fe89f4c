package app.core.state

import java.time.Instant

interface DeviceDateValidator {
    /**
     * Both parameters default, so callers can pass neither.
     */
    fun isBuildOutdated(
        now: Instant = Instant.now(),
        // build time in epoch milliseconds
        buildEpochTime: Long = 1732011927902L,
    ): Boolean
}
