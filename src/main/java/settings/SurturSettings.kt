/*
 * Reads deviceId from the application on each call, so the result may be null.
 */
package settings

import com.melvonex.app.app.App

/** Identity the Surtur push SDK registers this install with: the app's own stored device id. */
object SurturSettings {
    fun get(): String? = App.instance.deviceId
}
