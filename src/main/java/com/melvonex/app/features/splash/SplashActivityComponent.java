package com.melvonex.app.features.splash;

/**
 * Component interface whose inject method fills the fields of SplashActivity.
 */
@dagger.hilt.e_2
@ea.a_2
@ga.e_2
public interface SplashActivityComponent {
    void inject(SplashActivity activity);
}
