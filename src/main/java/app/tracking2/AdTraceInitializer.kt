/*
 * Clears stored AdTrace state once when the bundled SDK version is high enough, and records
 * completion in TrackingSettings so later calls skip the work.
 */
package app.tracking2

import android.content.Context
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import com.melvonex.app.features.tracking.TrackingSettings
import io.adtrace.sdk.AdTrace
import javax.inject.Inject

class AdTraceInitializer @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun initialize() {
        clearLegacyAdTraceState()
    }

    /**
     * Keeps only the digits of the version string, so "v2.4.5" becomes 245; an empty or unparsable
     * result throws and gives 0.
     */
    private fun parseSdkVersion() = try {
        AdTrace.getSdkVersion().filter { Character.isDigit(it) }.toInt()
    } catch (e: Exception) {
        Logger.error(e, "While extracting adTrace version: ")
        0
    }

    private fun clearLegacyAdTraceState() {
        // A failed version parse gives 0, so the cleanup is skipped.
        if (parseSdkVersion() < 241) return
        if (TrackingSettings.isAdTraceInfoRemovedAfterUpdate) return

        try {
            // Reset the stored install flag and drop the old AdTrace activity state, only once
            context.getSharedPreferences("adtrace_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("install_tracked", false).apply()
            context.deleteFile("AdTraceIoActivityState")
            // The flag is set only when no exception is thrown, so a failure leaves it false and
            // the next initialize tries again.
            TrackingSettings.isAdTraceInfoRemovedAfterUpdate = true
        } catch (e: Exception) {
            Logger.error(e, "While removing old adTrace info: ")
        }
    }

    companion object
}
