package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link AlbumViewActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface AlbumViewActivityComponent {
    /**
     * Called once per AlbumViewActivity by AlbumViewBaseActivity.inject.
     */
    void inject(AlbumViewActivity albumViewActivity);
}
