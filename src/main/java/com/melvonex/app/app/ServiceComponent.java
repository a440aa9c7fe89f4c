/*
 * Declares the service-scoped Dagger subcomponent, which combines four more interfaces with Hilt's
 * ServiceComponent marker. Its builder binds the Service instance so it can be injected within
 * this scope.
 */
package com.melvonex.app.app;

import Z4.b_2;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import h5.d_2;

import app.tracking.c_2;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements b_2, d_2, c_2, B5.a_2, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(@BindsInstance Service service);
    }
}
