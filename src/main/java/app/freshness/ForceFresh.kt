package app.freshness

/**
 * Immutable marker that asks for a fresh load, together with the time it was requested.
 * The [forceFresh] flag tells whether a fresh load was requested.
 * The [requestAtMs] value is the time of the request in milliseconds.
 */
data class ForceFresh(
    val forceFresh: Boolean = false,
    val requestAtMs: Long = 0L,
) {
    /**
     * Returns `true` when a fresh load was requested and the request is still valid
     * (less than one second old).
     */
    fun isFresh(): Boolean = forceFresh && (System.currentTimeMillis() - requestAtMs) < 1_000

    /**
     * A marker made here stops counting as fresh once one second has passed, so it has to be
     * checked soon after it is created.
     */
    companion object {
        /**
         * Creates a marker that requests a fresh load now.
         */
        fun create() = ForceFresh(requestAtMs = System.currentTimeMillis(), forceFresh = true)
    }
}
