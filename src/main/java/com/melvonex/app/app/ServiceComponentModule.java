package com.melvonex.app.app;

import Y9.d_2;

import dagger.Binds;

import na.b_2;

/**
 * Registers ServiceComponent as a subcomponent and binds its builder.
 */
@dagger.Module(subcomponents = ServiceComponent.class)
@b_2
interface ServiceComponentModule {
    @Binds
    d_2 bindServiceComponentBuilder(ServiceComponent.ServiceComponentBuilder builder);
}
