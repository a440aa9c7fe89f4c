/*
 * Delegates to SdkBootstrapper.initialize with the application; AppInitializerRunner calls it
 * fifth, after debug logging and before Surtur.
 */
package app.init

import android.app.Application
import javax.inject.Inject
import sdk.SdkBootstrapper
import startup.AppInitializer

/**
 * Wrapper for SdkBootstrapper as an AppInitializer.
 */
class SdkInitializer @Inject constructor() : AppInitializer {
  override fun initialize(application: Application) {
    SdkBootstrapper.initialize(application)
  }
}
