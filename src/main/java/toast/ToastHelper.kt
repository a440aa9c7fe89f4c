/*
 * Shows toasts, gives the language segment for API paths and checks the debug-tool allow list.
 * isDebugAllowed returns false for a null or empty username before it reads the string array, and
 * a name must match an entry exactly.
 */
package toast

import android.content.Context
import android.widget.Toast
import device.DeviceLocale
import com.melvonex.app.R

/** Toasts, and which signed-in users may see the debug tools. */
object ToastHelper {
    fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, text, duration).show()
    }

    /** The language segment of the API paths: the app's saved language. */
    fun apiPath(): String = DeviceLocale.currentLanguage()

    /** Debug tools are for the users listed in R.array.caoc_enabled_users. */
    fun isDebugAllowed(context: Context, username: String?): Boolean =
        !username.isNullOrEmpty() && username in context.resources.getStringArray(R.array.caoc_enabled_users)
}
