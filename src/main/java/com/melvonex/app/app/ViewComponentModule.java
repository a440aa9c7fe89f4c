package com.melvonex.app.app;

import dagger.Binds;

import na.b_2;

/**
 * Registers ViewComponent as a subcomponent and binds its builder.
 */
@dagger.Module(subcomponents = ViewComponent.class)
@b_2
interface ViewComponentModule {
    @Binds
    Y9.e_2 bindViewComponentBuilder(ViewComponent.ViewComponentBuilder builder);
}
