package com.melvonex.app.ui.activities;

import dagger.hilt.e_2;

/**
 * Hilt entry point that injects the members of {@link CrewBioActivity}.
 */
@e_2
@ea.a_2
@ga.e_2
public interface CrewBioActivityComponent {
    /**
     * Called once per CrewBioActivity by CrewBioBaseActivity.inject.
     */
    void inject(CrewBioActivity crewBioActivity);
}
