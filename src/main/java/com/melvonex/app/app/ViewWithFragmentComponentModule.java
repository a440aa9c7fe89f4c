package com.melvonex.app.app;

import dagger.Binds;

import na.b_2;

/**
 * Registers ViewWithFragmentComponent as a subcomponent and binds its builder type.
 */
@dagger.Module(subcomponents = ViewWithFragmentComponent.class)
@b_2
interface ViewWithFragmentComponentModule {
    @Binds
    Y9.g_2 bindViewWithFragmentComponentBuilder(ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
}
