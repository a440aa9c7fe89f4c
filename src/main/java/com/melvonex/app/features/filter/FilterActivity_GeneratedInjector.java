package com.melvonex.app.features.filter;

import dagger.hilt.e_2;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

/**
 * Hilt_FilterActivity.inject casts the generated component to this type.
 */
@e_2
@ComponentMarker
@ComponentScopeMarker
public interface FilterActivity_GeneratedInjector {
    void injectFilterActivity(FilterActivity filterActivity);
}
