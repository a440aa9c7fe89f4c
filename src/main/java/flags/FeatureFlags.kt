/*
 * Holds two flags that only update can change, plus constant switches fixed when the code is
 * compiled. Callers build a FeatureFlagUpdates value and pass it to update, which sets exactly one
 * flag. A ClearFlags with clear true resets both flags to false, while ClearFlags(false) changes
 * nothing. As a Singleton, the class gives every injection the same instance and so the same
 * values.
 */
package flags

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's feature switches: the fixed ones of this build (companion) and the ones that the
 * remote config changes at start-up (update).
 */
@Singleton
class FeatureFlags @Inject constructor() {
    var googleLogin = false
        private set
    var newOneUi = false
        private set

    /**
     * The when covers the sealed interface exhaustively, so a new update kind will not compile
     * until it is handled here.
     */
    fun update(change: FeatureFlagUpdates) {
        when (change) {
            is FeatureFlagUpdates.GoogleLoginChange -> googleLogin = change.enabled
            is FeatureFlagUpdates.NewOneUiChange -> newOneUi = change.enabled
            is FeatureFlagUpdates.ClearFlags -> if (change.clear) {
                googleLogin = false
                newOneUi = false
            }
        }
    }

    companion object {
        const val customFonts = false
        // Off in this build: the newer Compose title page is drawn over types that stand nowhere and shows
        // nothing, so DetailBridgeActivity always opens the old title page, which does all of its jobs.
        const val isNewDetailsEnabled = false
        const val disableSplashLogo = false
        const val lightThemeByDefault = true
        const val primaryBuild = true
        const val secondaryBuild = false
        const val tertiaryBuild = false
    }
}

/** A change to the remote-controlled flags. */
sealed interface FeatureFlagUpdates {
    data class GoogleLoginChange(val enabled: Boolean) : FeatureFlagUpdates
    data class NewOneUiChange(val enabled: Boolean) : FeatureFlagUpdates
    data class ClearFlags(val clear: Boolean) : FeatureFlagUpdates
}
