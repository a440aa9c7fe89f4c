/*
 * The getter rebuilds the text on every read. It puts two line breaks first, then the endpoint and
 * the user agent on separate lines.
 */
package debuginfo

import app.device.DeviceInfo
import com.melvonex.app.config.AppSettings
import javax.inject.Inject

/** Details for debug builds, shown under the about text: the API endpoint in use and the device's user agent. */
class DebugInfoProvider @Inject constructor() {
    val debugInfo: String
        get() = "\n\n" + AppSettings.debugEndpoint + "\n" + DeviceInfo.getInstance().slashedUserAgent
}
