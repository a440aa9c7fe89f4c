/*
 * Injection entry point for FilterActivity in Hilt's activity component; Hilt_FilterActivity casts
 * the component to this type before calling it.
 */
package com.melvonex.app.features.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

@InstallIn(ActivityComponent.class)
@ComponentMarker
@ComponentScopeMarker
public interface FilterActivity_GeneratedInjector {
    void injectFilterActivity(FilterActivity filterActivity);
}
