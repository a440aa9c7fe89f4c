/*
 * The result of getValue is discarded; the call is made only for the manager it sets up.
 */
package sdk

import android.app.Application
import com.talbevio.smartviewsdk.SmartViewManager

/** Creates the app's SmartView SDK manager, which App.onTerminate stops again. */
object SdkBootstrapper {
    fun initialize(application: Application) {
        SmartViewManager.getValue(application)
    }
}
