/*
 * Builds the preference store through PrefsBuilder, named after the package, in private mode with
 * default shared preferences enabled; build's result is not kept. Runs after FirebaseInitializer.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import androidx.startup.Initializer
import unnamed.PrefsBuilder

class PrefsInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        val name = context.packageName
        PrefsBuilder()
            .setContext(context)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName(name)
            .setUseDefaultSharedPreference(true)
            .build()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(FirebaseInitializer::class.java)
    }
}
