/*
 * Each step receives the Application and returns nothing, so steps pass no results to one another.
 */
package startup

import android.app.Application

/** One start-up step that AppInitializerRunner runs when the application is created. */
interface AppInitializer {
    fun initialize(application: Application)
}
