package com.melvonex.app.features.player;

import dagger.hilt.e_2;

import codegen.ComponentMarker;

import app.component.ComponentScopeMarker;

/**
 * Hilt_PlayerActivity.inject casts the generated component to this type.
 */
@e_2
@ComponentMarker
@ComponentScopeMarker
public interface PlayerActivity_GeneratedInjector {
    void injectPlayerActivity(PlayerActivity playerActivity);
}
