package com.melvonex.app.app;

import dagger.Binds;

import na.b_2;

/**
 * Registers ActivityRetainedComponent as a subcomponent and binds its builder.
 */
@dagger.Module(subcomponents = ActivityRetainedComponent.class)
@b_2
interface ActivityRetainedComponentModule {
    @Binds
    Y9.b_2 bindActivityRetainedComponentBuilder(
            ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
}
