/*
 * Declares the view-scoped Dagger subcomponent. Its builder takes the View through @BindsInstance
 * so the view can be injected within this scope.
 */
package com.melvonex.app.app;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ViewComponentBuilder view(@BindsInstance View view);
    }
}
