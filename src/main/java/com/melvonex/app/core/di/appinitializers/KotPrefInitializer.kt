/*
 * Initializes Kotpref with the startup context; it has no dependencies and must run before
 * Kotpref-backed models are read.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.Kotpref

class KotPrefInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        Kotpref.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
