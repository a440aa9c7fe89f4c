package com.melvonex.app.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link CrewBioActivity}.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = CrewBioActivity.class)
@GeneratedEntryPoint
public interface CrewBioActivityComponent {
    /**
     * Called once per CrewBioActivity by CrewBioBaseActivity.inject.
     */
    void inject(CrewBioActivity crewBioActivity);
}
