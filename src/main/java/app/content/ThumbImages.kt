/*
 * Pairs a 2:3 cover with a 16:9 cover and compares pairs by both covers.
 */
package app.content

/**
 * Compared by value, so any instance holding two covers equal to CoverArt.empty equals DEFAULT.
 */
class ThumbImages(val thumb2x3: CoverArt, val thumb16x9: CoverArt) {

    companion object {
        /**
         * Both slots hold CoverArt.empty.
         */
        val DEFAULT = ThumbImages(CoverArt.empty, CoverArt.empty)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbImages) return false

        if (thumb2x3 != other.thumb2x3) return false
        if (thumb16x9 != other.thumb16x9) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes in the order equals compares, thumb2x3 first. Swapping the two covers gives a
        // different hash and an unequal instance.
        var result = thumb2x3.hashCode()
        result = 31 * result + thumb16x9.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThumbImages(thumb2x3=$thumb2x3, thumb16x9=$thumb16x9)"
    }
}
