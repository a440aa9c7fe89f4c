/*
 * Holds an alert's text, logo URL and duration in seconds; all three fields are private, so other
 * code can reach them only through equality, hashing and toString.
 */
package app.model

class OnPlayerAlert(
    private val text: String,
    private val logoUrl: String,
    private val durationInSeconds: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPlayerAlert) return false

        if (text != other.text) return false
        if (logoUrl != other.logoUrl) return false
        if (durationInSeconds != other.durationInSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + logoUrl.hashCode()
        // Long.hashCode folds the upper and lower 32 bits together, so durations beyond the Int
        // range still affect the hash.
        result = 31 * result + durationInSeconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnPlayerAlert(" +
                "text=" + text +
                ", logoUrl=" + logoUrl +
                ", durationInSeconds=" + durationInSeconds +
                ")"
    }

    companion object {
        @JvmStatic
        val empty = OnPlayerAlert("", "", 0)
    }
}
