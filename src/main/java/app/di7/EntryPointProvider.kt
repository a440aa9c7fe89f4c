/*
 * Hilt entry point in the activity component that exposes an optional CreatorFragmentFactory to
 * code outside injection.
 */
package app.di7

import app.fragment.CreatorFragmentFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface EntryPointProvider {
    val provider: CreatorFragmentFactory?
}
