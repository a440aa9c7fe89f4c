/*
 * Declares the view-model-scoped Dagger subcomponent, which also serves as Hilt's entry point for
 * view-model factories. Its builder needs two bound instances before it can build.
 */
package com.melvonex.app.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * The SavedStateHandle passed here becomes injectable into view models in this scope.
         */
        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

        /**
         * Binds the ViewModelLifecycle instance for this scope.
         */
        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle instance);
    }
}
