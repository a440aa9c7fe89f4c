/*
 * Calls FirebaseStarter.start only when DebugSettings.BuildIn is false and otherwise does nothing;
 * KotPrefInitializer runs first, and PrefsInitializer waits on this one.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import androidx.startup.Initializer
import unnamed.DebugSettings
import unnamed.FirebaseStarter

internal class FirebaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        if (!DebugSettings.BuildIn) {
            FirebaseStarter.start(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KotPrefInitializer::class.java)
    }
}
