package com.melvonex.app.features.purchase;

import dagger.Provides;

import qa.f_2;

// Provides the key-set entry for this feature's view model.
public final class PurchaseModule {

    /**
     * Private constructor, so the module is only used through its static provider.
     */
    private PurchaseModule() {
    }
    /**
     * The returned true is a marker entry in the view-model key set, not a setting.
     */
    @qa.d_2
    @f_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @Provides
    public static boolean providesTrue() {
        return true;
    }
}
