/*
 * Activity-component entry point that HiltSplashActivity casts its component to, so that inject
 * can fill a SplashActivity.
 */
package com.melvonex.app.features.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityComponent {
    void inject(SplashActivity activity);
}
