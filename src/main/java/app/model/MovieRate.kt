/*
 * Immutable rating state whose like, dislike and clear each return a copy that differs only in
 * userRateStatus.
 */
package app.model

import app.rate.RateStatus

data class MovieRate(
    val rateEnabled: Boolean,
    val userRateStatus: RateStatus?,
    val rateCount: Int,
    val ratePercent: Float,
    private val rateAverage: Float
) {

    fun dislike(): MovieRate {
        return copy(userRateStatus = RateStatus.DISLIKE)
    }

    fun like(): MovieRate {
        return copy(userRateStatus = RateStatus.LIKE)
    }

    fun clear(): MovieRate {
        return copy(userRateStatus = RateStatus.NONE)
    }

    companion object {
        /**
         * The default starts with a null status, which differs from the NONE that clear sets, so
         * calling clear on empty gives a value unequal to empty.
         */
        private val EMPTY = MovieRate(false, null, 0, 0f, 0f)

        @JvmStatic
        val empty: MovieRate
            get() = EMPTY
    }
}
