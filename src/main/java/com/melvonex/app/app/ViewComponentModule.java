/*
 * Registers ViewComponent as a subcomponent and binds its builder to Hilt's generic
 * ViewComponentBuilder type.
 */
package com.melvonex.app.app;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@dagger.Module(subcomponents = ViewComponent.class)
@DisableInstallInCheck
interface ViewComponentModule {
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewComponent.ViewComponentBuilder builder);
}
