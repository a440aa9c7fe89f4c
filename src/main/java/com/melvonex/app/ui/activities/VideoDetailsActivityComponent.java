package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link VideoDetailsActivity}.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = VideoDetailsActivity.class)
@GeneratedEntryPoint
public interface VideoDetailsActivityComponent {
    /**
     * Injects the members of a VideoDetailsActivity.
     */
    void inject(VideoDetailsActivity videoDetailsActivity);
}
