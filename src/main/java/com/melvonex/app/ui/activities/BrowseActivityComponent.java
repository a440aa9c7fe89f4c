package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link BrowseActivity}.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface BrowseActivityComponent {
    /**
     * Called once per BrowseActivity by BrowseBaseActivity.inject.
     */
    void inject(BrowseActivity browseActivity);
}
