/*
 * Injection entry point for FilterListFragment in Hilt's fragment component;
 * Hilt_FilterListFragment casts the component to this type in inject().
 */
package com.melvonex.app.features.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

@InstallIn(FragmentComponent.class)
@ComponentMarker
@ComponentScopeMarker
public interface FilterListFragment_GeneratedInjector {
    void injectFilterListFragment(FilterListFragment filterListFragment);
}
