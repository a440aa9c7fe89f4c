package com.melvonex.app.features.player;

import dagger.hilt.InstallIn;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

/**
 * Hilt_PlayerActivity.inject casts the generated component to this type.
 */
@InstallIn
@ComponentMarker
@ComponentScopeMarker
public interface PlayerActivity_GeneratedInjector {
    void injectPlayerActivity(PlayerActivity playerActivity);
}
