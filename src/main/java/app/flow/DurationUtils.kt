package app.flow

import org.threeten.bp.d_2
import org.threeten.bp.temporal.TemporalAmount

/**
 * Subtracts this amount from now.
 */
fun TemporalAmount.minusFromNow(): d_2 = d_2.z().w(this)
