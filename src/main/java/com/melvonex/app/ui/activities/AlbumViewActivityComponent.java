package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link AlbumViewActivity}.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = AlbumViewActivity.class)
@GeneratedEntryPoint
public interface AlbumViewActivityComponent {
    /**
     * Called once per AlbumViewActivity by AlbumViewBaseActivity.inject.
     */
    void inject(AlbumViewActivity albumViewActivity);
}
