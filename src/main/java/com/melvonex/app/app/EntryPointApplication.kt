/*
 * Provides a base Application that reaches application-level Hilt bindings through entry points,
 * not field injection, so subclasses can read them on demand through getters. Each getter looks up
 * its entry point again with EntryPointAccessors on every access and returns what that interface
 * exposes.
 */
package com.melvonex.app.app

import app.analytics.AnalyticsFacade
import android.app.Application
import dagger.Lazy
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.google.gson.Gson
import app.init.AppInitializerRunner

open class EntryPointApplication : Application() {

    val isTestBuild: Boolean
        get() = false

    val dataComponent: AnalyticsFacade
        get() {
            val dataEntryPoint = EntryPointAccessors.fromApplication(this, DataEntryPoint::class.java)
            return dataEntryPoint.getDataComponent()
        }

    val networkComponent: AppInitializerRunner
        get() {
            val networkEntryPoint = EntryPointAccessors.fromApplication(this, NetworkEntryPoint::class.java)
            return networkEntryPoint.getNetworkComponent()
        }

    /**
     * Typed as Lazy<*> even though the entry point returns Lazy<Gson>, so callers must cast, as
     * App.gsonJson does.
     */
    val lazyComponent: Lazy<*>
        get() {
            val lazyEntryPoint = EntryPointAccessors.fromApplication(this, LazyEntryPoint::class.java)
            return lazyEntryPoint.getLazyComponent()
        }

    /**
     * Installed in SingletonComponent, so these accessors resolve bindings from the
     * application-level component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DataEntryPoint {
        fun getDataComponent(): AnalyticsFacade
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NetworkEntryPoint {
        fun getNetworkComponent(): AppInitializerRunner
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LazyEntryPoint {
        fun getLazyComponent(): Lazy<Gson>
    }
}
