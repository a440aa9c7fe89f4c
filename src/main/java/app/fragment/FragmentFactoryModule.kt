/*
 * @Multibinds declares the map from fragment class to fragment without adding entries, so
 * injecting it compiles even while it is empty.
 */
package app.fragment

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * Declares the fragment map that [CreatorFragmentFactory] reads, so it exists even while no
 * fragment contributes to it.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FragmentFactoryModule {
    @Multibinds
    fun fragmentCreators(): Map<Class<out Fragment>, @JvmSuppressWildcards Fragment>
}
