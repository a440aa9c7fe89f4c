package com.melvonex.app.features.filter;

import dagger.hilt.InstallIn;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

/**
 * Hilt_FilterListFragment.inject casts the generated component to this type.
 */
@InstallIn
@ComponentMarker
@ComponentScopeMarker
public interface FilterListFragment_GeneratedInjector {
    void injectFilterListFragment(FilterListFragment filterListFragment);
}
