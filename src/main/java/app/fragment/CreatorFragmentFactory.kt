/*
 * Builds fragments from injected providers keyed by fragment class, and falls back to the default
 * reflective creation when no provider is registered for the requested class.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import javax.inject.Provider

class CreatorFragmentFactory @Inject constructor(
    private val creators: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>,
    ) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The class name is resolved to a Class first, because the map is keyed by class; a
        // missing entry sends the request to the base factory.
        val creator = creators[loadFragmentClass(classLoader, className)]
            ?: return super.instantiate(classLoader, className)

        try {
            return creator.get()
        } catch (e: Exception) {
            // Any failure from the provider is rethrown unchecked.
            throw RuntimeException(e)
        }
    }
}
