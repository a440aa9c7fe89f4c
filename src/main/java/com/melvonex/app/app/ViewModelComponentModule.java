/*
 * Registers ViewModelComponent as a subcomponent and binds its nested builder to Hilt's generic
 * ViewModelComponentBuilder type.
 */
package com.melvonex.app.app;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@dagger.Module(subcomponents = ViewModelComponent.class)
@DisableInstallInCheck
interface ViewModelComponentModule {
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelComponent.ViewModelComponentBuilder builder);
}
