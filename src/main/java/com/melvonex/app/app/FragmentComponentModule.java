package com.melvonex.app.app;

import Y9.c_2;

import dagger.Binds;

import na.b_2;

/**
 * Registers FragmentComponent as a subcomponent and binds its builder type.
 */
@dagger.Module(subcomponents = FragmentComponent.class)
@b_2
interface FragmentComponentModule {
    @Binds
    c_2 bindFragmentComponentBuilder(FragmentComponent.FragmentComponentBuilder builder);
}
