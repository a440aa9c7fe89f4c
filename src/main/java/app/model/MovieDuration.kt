/*
 * Pairs a duration's display text with an optional number, and both are used for equality and
 * hashing.
 */
package app.model

class MovieDuration(
    private val durationText: String,
    val durationValue: Int?
) {

    companion object {
        @JvmStatic
        val empty = MovieDuration("", 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovieDuration) return false

        if (durationText != other.durationText) return false
        if (durationValue != other.durationValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = durationText.hashCode()
        // A null value hashes as 0, so ("", null) and empty ("", 0) share a hash yet are unequal,
        // because null differs from 0.
        result = 31 * result + (durationValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MovieDuration(durationText=$durationText, durationValue=$durationValue)"
    }
}
