package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link VideoDetailsActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface VideoDetailsActivityComponent {
    /**
     * Injects the members of a VideoDetailsActivity.
     */
    void inject(VideoDetailsActivity videoDetailsActivity);
}
