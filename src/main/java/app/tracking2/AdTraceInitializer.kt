package app.tracking2

import android.content.Context
import app.logging.Logger
import app.qualifiers.AppContext
import app.ui.base.ImageLoader
import com.melvonex.app.features.tracking.TrackingSettings
import io.adtrace.sdk.AdTrace
import javax.inject.Inject

class AdTraceInitializer @Inject constructor(
    @AppContext private val context: Context
) : AppInitializer {
    override fun initialize() {
        clearLegacyAdTraceState()
    }

    /**
     * Keeps only digits, so "2.4.1" becomes 241; any failure yields 0, which skips cleanup.
     */
    private fun parseSdkVersion() = try {
        AdTrace.getSdkVersion().filter { Character.isDigit(it) }.toInt()
    } catch (e: Exception) {
        Logger.error("While extracting adTrace version: ", e)
        0
    }

    private fun clearLegacyAdTraceState() {
        // Cleanup runs only on SDK builds whose digit string reaches 241.
        if (parseSdkVersion() < 241) return
        // The settings flag makes the reset a one-time step across launches.
        if (TrackingSettings.isAdTraceInfoRemovedAfterUpdate2()) return

        try {
            // Reset the stored install flag and drop the old AdTrace activity state, only once
            ImageLoader.putBoolean("install_tracked", false)
            context.deleteFile("AdTraceIoActivityState")
            // The flag is set only after both removals succeed; on an exception the next launch
            // retries.
            TrackingSettings.setAdTraceInfoRemovedAfterUpdate(true)
        } catch (e: Exception) {
            Logger.error("While removing old adTrace info: ", e)
        }
    }

    companion object
}
