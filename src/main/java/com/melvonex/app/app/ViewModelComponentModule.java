package com.melvonex.app.app;

import dagger.Binds;

import na.b_2;

/**
 * Registers ViewModelComponent as a subcomponent and binds its builder.
 */
@dagger.Module(subcomponents = ViewModelComponent.class)
@b_2
interface ViewModelComponentModule {
    @Binds
    Y9.f_2 bindViewModelComponentBuilder(ViewModelComponent.ViewModelComponentBuilder builder);
}
