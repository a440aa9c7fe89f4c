package com.melvonex.app.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.d_2;

import ga.b_2;

/**
 * Built per view model; the builder needs both the SavedStateHandle and the ViewModelLifecycle
 * before building.
 */
public abstract class ViewModelComponent implements V9.f_2, d_2.d_3, b_2 {
    @Subcomponent.Builder
    interface ViewModelComponentBuilder extends Y9.f_2 {
        @Override
        Y9.f_2 a(@BindsInstance SavedStateHandle savedStateHandle);

        @Override
        Y9.f_2 b(@BindsInstance ViewModelLifecycle instance);
    }
}
