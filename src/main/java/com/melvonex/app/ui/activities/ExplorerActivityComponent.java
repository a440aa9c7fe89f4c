package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link ExplorerActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface ExplorerActivityComponent {
    /**
     * Called once per ExplorerActivity by ExplorerBaseActivity.inject.
     */
    void inject(ExplorerActivity explorerActivity);
}
