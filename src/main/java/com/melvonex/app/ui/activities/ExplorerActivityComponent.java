package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link ExplorerActivity}.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = ExplorerActivity.class)
@GeneratedEntryPoint
public interface ExplorerActivityComponent {
    /**
     * Called once per ExplorerActivity by ExplorerBaseActivity.inject.
     */
    void inject(ExplorerActivity explorerActivity);
}
