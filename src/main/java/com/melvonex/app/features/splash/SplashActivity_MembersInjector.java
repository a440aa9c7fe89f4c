/*
 * Assigns the given SplashPresenter straight to SplashActivity's package-visible presenter field,
 * with no null check.
 */
package com.melvonex.app.features.splash;

import dagger.MembersInjector;

public abstract class SplashActivity_MembersInjector implements MembersInjector {
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
