/*
 * Plants Timber's debug tree at startup; having no dependencies, it runs before any initializer
 * that lists it.
 */
package com.melvonex.android.core.utils

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class LoggingInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        Timber.plant(Timber.DebugTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
