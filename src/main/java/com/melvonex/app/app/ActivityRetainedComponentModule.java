/*
 * Registers ActivityRetainedComponent as a subcomponent and binds its nested builder to Hilt's
 * generic builder type; the install check is turned off for this module.
 */
package com.melvonex.app.app;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

@dagger.Module(subcomponents = ActivityRetainedComponent.class)
@DisableInstallInCheck
interface ActivityRetainedComponentModule {
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
            ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
}
