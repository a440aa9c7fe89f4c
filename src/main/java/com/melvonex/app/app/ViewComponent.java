package com.melvonex.app.app;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import ga.b_2;

/**
 * View-scoped component whose builder binds the View being injected.
 */
public abstract class ViewComponent implements V9.e_2, b_2 {
    @Subcomponent.Builder
    interface ViewComponentBuilder extends Y9.e_2 {
        @Override
        Y9.e_2 view(@BindsInstance View view);
    }
}
