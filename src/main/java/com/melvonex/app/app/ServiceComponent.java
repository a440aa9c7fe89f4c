package com.melvonex.app.app;

import Z4.b_2;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import h5.d_2;

import app.tracking.c_2;

/**
 * Service-scoped component; its builder binds the Service so bindings can use it.
 */
public abstract class ServiceComponent implements b_2, d_2, c_2, B5.a_2, V9.d_2, ga.b_2 {
    @Subcomponent.Builder
    interface ServiceComponentBuilder extends Y9.d_2 {
        @Override
        Y9.d_2 a(@BindsInstance Service service);
    }
}
