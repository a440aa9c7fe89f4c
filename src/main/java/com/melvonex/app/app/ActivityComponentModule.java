package com.melvonex.app.app;

import Y9.a_2;

import dagger.Binds;

import na.b_2;

/**
 * Registers ActivityComponent as a subcomponent and exposes its builder.
 */
@dagger.Module(subcomponents = ActivityComponent.class)
@b_2
interface ActivityComponentModule {
    @Binds
    a_2 bindActivityComponentBuilder(ActivityComponent.ActivityComponentBuilder builder);
}
