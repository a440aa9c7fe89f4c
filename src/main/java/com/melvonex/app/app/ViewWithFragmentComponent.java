package com.melvonex.app.app;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import ga.b_2;

/**
 * Component for views hosted in a fragment; the builder binds the View.
 */
public abstract class ViewWithFragmentComponent implements V9.g_2, b_2 {
    @Subcomponent.Builder
    interface ViewWithFragmentComponentBuilder extends Y9.g_2 {
        @Override
        Y9.g_2 view(@BindsInstance View view);
    }
}
