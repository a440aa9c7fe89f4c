package app.flow

import org.threeten.bp.Instant
import org.threeten.bp.temporal.TemporalAmount

/**
 * Subtracts this amount from now.
 */
fun TemporalAmount.minusFromNow(): Instant = Instant.now().minus(this)
