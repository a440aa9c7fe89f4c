package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link DetailBridgeActivity}.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = DetailBridgeActivity.class)
@GeneratedEntryPoint
public interface DetailBridgeActivityComponent {
    /**
     * Called once per DetailBridgeActivity by DetailBridgeBaseActivity.inject.
     */
    void inject(DetailBridgeActivity detailBridgeActivity);
}
