/*
 * Puts PurchaseViewModel's class, mapped to true, into Hilt's view-model key set for the
 * activity-retained component. The provider is static, so the private constructor leaves nothing
 * that needs an instance.
 */
package com.melvonex.app.features.purchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;

// Provides the key-set entry for this feature's view model.
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class PurchaseModule {

    private PurchaseModule() {
    }
    @IntoMap
    @LazyClassKey(PurchaseViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @Provides
    public static boolean providesTrue() {
        return true;
    }
}
