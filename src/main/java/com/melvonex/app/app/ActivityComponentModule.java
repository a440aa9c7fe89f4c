/*
 * Registers ActivityComponent as a subcomponent and binds its nested builder to Hilt's generic
 * ActivityComponentBuilder type.
 */
package com.melvonex.app.app;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = ActivityComponent.class)
@DisableInstallInCheck
interface ActivityComponentModule {
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityComponent.ActivityComponentBuilder builder);
}
