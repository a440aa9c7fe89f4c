package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link BrowseActivity}.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = BrowseActivity.class)
@GeneratedEntryPoint
public interface BrowseActivityComponent {
    /**
     * Called once per BrowseActivity by BrowseBaseActivity.inject.
     */
    void inject(BrowseActivity browseActivity);
}
