package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link DetailBridgeActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface DetailBridgeActivityComponent {
    /**
     * Called once per DetailBridgeActivity by DetailBridgeBaseActivity.inject.
     */
    void inject(DetailBridgeActivity detailBridgeActivity);
}
