/*
 * Registers FragmentComponent as a subcomponent and binds its nested builder to Hilt's generic
 * FragmentComponentBuilder type.
 */
package com.melvonex.app.app;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import dagger.Binds;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FragmentComponent.class)
@DisableInstallInCheck
interface FragmentComponentModule {
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponent.FragmentComponentBuilder builder);
}
