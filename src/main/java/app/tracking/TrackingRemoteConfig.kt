/*
 * Holds whether AdTrace tracking is enabled, and the companion supplies a shared disabled
 * instance.
 */
package app.tracking

data class TrackingRemoteConfig(
    val isAdtraceEnabled: Boolean
) {

    companion object {
        private val ENABLED = TrackingRemoteConfig(isAdtraceEnabled = true)
        private val DISABLED = TrackingRemoteConfig(isAdtraceEnabled = false)

        fun disabled() = DISABLED
    }

}
