package com.melvonex.app.features.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

/**
 * Hilt_PlayerActivity.inject casts the generated component to this type.
 */
@InstallIn(ActivityComponent.class)
@ComponentMarker
@ComponentScopeMarker
public interface PlayerActivity_GeneratedInjector {
    void injectPlayerActivity(PlayerActivity playerActivity);
}
