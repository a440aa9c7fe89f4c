/*
 * Builds a fresh insertion-ordered map on every read of fields, so the keys always come in the
 * order os, osv, app, with the package name as app.
 */
package useragent

import android.content.Context
import android.os.Build

/** The platform fields of the user agent that DeviceInfo builds: the OS and its version. */
class FieldsProvider(private val context: Context) {
    val fields: Map<String, Any>
        get() = linkedMapOf(
            "os" to "android",
            "osv" to Build.VERSION.RELEASE,
            "app" to context.packageName,
        )
}
