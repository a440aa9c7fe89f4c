package com.melvonex.app.app;

import V9.b_2;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Survives configuration changes; its builder binds the SavedStateHandleHolder instance.
 */
public abstract class ActivityRetainedComponent implements b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.i_2, ga.b_2 {
    @Subcomponent.Builder
    interface ActivityRetainedComponentBuilder extends Y9.b_2 {
        @Override
        Y9.b_2 a(@BindsInstance dagger.hilt.android.internal.managers.SavedStateHandleHolder instance);
    }
}
