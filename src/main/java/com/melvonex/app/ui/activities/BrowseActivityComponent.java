package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link BrowseActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface BrowseActivityComponent {
    /**
     * Called once per BrowseActivity by BrowseBaseActivity.inject.
     */
    void inject(BrowseActivity browseActivity);
}
