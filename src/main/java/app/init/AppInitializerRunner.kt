/*
 * Runs every injected AppInitializer once, with six known types first in a fixed order and all
 * others after them in the set's iteration order.
 */
package app.init

import android.app.Application
import javax.inject.Inject
import startup.AppInitializer

class AppInitializerRunner @Inject constructor(
    private val initializers: @JvmSuppressWildcards Set<@JvmSuppressWildcards AppInitializer>
) {
    /**
     * A known type that is not in the set is skipped. find takes only the first match per type,
     * but any second instance is still added by the contains check below.
     */
    fun initializeAll(application: Application) {
        val ordered = mutableListOf<AppInitializer>()
        
        // 1. Initialize Kotpref first
        initializers.find { it is KotprefInitializer }?.let { ordered.add(it) }
        
        // 2. Initialize Firebase
        initializers.find { it is FirebaseInitializer }?.let { ordered.add(it) }
        
        // 3. Initialize ImageLoader
        initializers.find { it is ImageLoaderInitializer }?.let { ordered.add(it) }

        // 4. Initialize Debug logging
        initializers.find { it is DebugLoggingInitializer }?.let { ordered.add(it) }

        // 5. Initialize SDK bootstrapper
        initializers.find { it is SdkInitializer }?.let { ordered.add(it) }

        // 6. Initialize Surtur
        initializers.find { it is SurturInitializer }?.let { ordered.add(it) }

        // 7. Others
        initializers.forEach { 
            if (!ordered.contains(it)) ordered.add(it) 
        }

        // Initializers run one after another on the calling thread, so an exception stops all
        // later ones.
        ordered.forEach { it.initialize(application) }
    }
}
