/*
 * Registers ViewWithFragmentComponent as a subcomponent and binds its nested builder to Hilt's
 * generic ViewWithFragmentComponentBuilder type.
 */
package com.melvonex.app.app;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@dagger.Module(subcomponents = ViewWithFragmentComponent.class)
@DisableInstallInCheck
interface ViewWithFragmentComponentModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
}
