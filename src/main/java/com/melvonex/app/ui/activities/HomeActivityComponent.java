package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link HomeActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface HomeActivityComponent {
    /**
     * Called once per HomeActivity by HomeBaseActivity.inject.
     */
    void inject(HomeActivity homeActivity);
}
