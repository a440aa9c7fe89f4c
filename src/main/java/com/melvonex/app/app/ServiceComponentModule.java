/*
 * Registers ServiceComponent as a subcomponent and exposes its builder under Hilt's generic
 * ServiceComponentBuilder type.
 */
package com.melvonex.app.app;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = ServiceComponent.class)
@DisableInstallInCheck
interface ServiceComponentModule {
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceComponent.ServiceComponentBuilder builder);
}
