package com.melvonex.app.features.vitrine;

/**
 * Component interface whose inject method fills the fields of VitrineFragment.
 */
@dagger.hilt.e_2
@ea.a_2
@ga.e_2
public interface VitrineFragmentComponent {
    void inject(VitrineFragment fragment);
}
