package com.melvonex.app.features.filter;

import dagger.hilt.e_2;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

/**
 * Hilt_FilterListFragment.inject casts the generated component to this type.
 */
@e_2
@ComponentMarker
@ComponentScopeMarker
public interface FilterListFragment_GeneratedInjector {
    void injectFilterListFragment(FilterListFragment filterListFragment);
}
