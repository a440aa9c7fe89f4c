/*
 * Installed in ActivityComponent, so the binding is visible to activities and to the fragments and
 * views below them, but not to singletons.
 */
package app.di6

import com.melvonex.app.ui.activities.ActivityMarker
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** Binds the ActivityMarker the activities get injected to ActivityFactory. */
@Module
@InstallIn(ActivityComponent::class)
interface ActivityMarkerModule {
    @Binds
    fun bindActivityMarker(factory: ActivityFactory): ActivityMarker
}
