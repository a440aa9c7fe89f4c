/*
 * Makes Hilt supply LogoutHelperImpl wherever a LogoutHelper is injected within the
 * activity-retained scope.
 */
package app.logout

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
interface LogoutBindingModule {

    @Binds
    fun bindLogoutHelper(
        logoutHelperImpl: LogoutHelperImpl,
    ): LogoutHelper
}
