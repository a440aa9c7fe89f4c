/*
 * Puts SplashViewModel's class, mapped to true, into Hilt's view-model key set for the
 * activity-retained component. The static provider leaves the private constructor with nothing to
 * build.
 */
package com.melvonex.app.features.splash;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Provides the key-set entry for this feature's view model.
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class SplashModule {
    private SplashModule() {
    }
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @Provides
    public static boolean providesTrue() {
        return true;
    }
}
