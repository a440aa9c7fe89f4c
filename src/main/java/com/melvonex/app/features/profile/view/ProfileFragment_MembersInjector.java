/*
 * Fills five fields on ProfileFragment, each from its own provider. The presenter, analytics
 * tracker, dialog provider and debug eligibility are resolved at once, in that order. The Google
 * ID token source is wrapped with DoubleCheck.lazy, so it is created only when the fragment first
 * calls get() on it. Each static inject method only assigns one field, so a field can be set with
 * a ready value without going through injectMembers.
 */
package com.melvonex.app.features.profile.view;

import com.melvonex.app.features.profile.ProfileAccountPresenter;

import app.tracking3.AnalyticsTracker;
import app.setup.DialogProvider;
import credentials.GoogleIdTokenSource;
import debug.DebugEligibility;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * ProfileAccountPresenter_Factory may back this provider. If so, every get() builds a new
   * presenter.
   */
  private final Provider<ProfileAccountPresenter> mPresenterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The field name and the type provided differ, so the target field in the injectMembers call
   * below is the one to go by.
   */
  private final Provider<DialogProvider> changeBaseUrlDialogProvider;

  private final Provider<DebugEligibility> debugEligibilityProvider;

  /**
   * Holds the provider only. injectMembers turns it into a Lazy instead of resolving it.
   */
  private final Provider<GoogleIdTokenSource> googleLoginProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileAccountPresenter> mPresenterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DialogProvider> changeBaseUrlDialogProvider,
      Provider<DebugEligibility> debugEligibilityProvider,
      Provider<GoogleIdTokenSource> googleLoginProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.changeBaseUrlDialogProvider = changeBaseUrlDialogProvider;
    this.debugEligibilityProvider = debugEligibilityProvider;
    this.googleLoginProvider = googleLoginProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileAccountPresenter> mPresenterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DialogProvider> changeBaseUrlDialogProvider,
      Provider<DebugEligibility> debugEligibilityProvider,
      Provider<GoogleIdTokenSource> googleLoginProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider, analyticsProvider, changeBaseUrlDialogProvider, debugEligibilityProvider, googleLoginProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The calls run in this fixed order. If one provider throws, the fields after it stay unset
    // and the fields before it stay assigned.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectChangeBaseUrlDialogProvider(instance, changeBaseUrlDialogProvider.get());
    injectDebugEligibility(instance, debugEligibilityProvider.get());
    // A new DoubleCheck wrapper is built on every call, and it keeps the first GoogleIdTokenSource
    // its provider returns.
    injectGoogleLoginProvider(instance, DoubleCheck.lazy(googleLoginProvider));
  }

  /**
   * The annotation string has to name the ProfileFragment field this method assigns. The same
   * holds for each inject method below.
   */
  @InjectedFieldSignature("com.melvonex.app.features.profile.view.ProfileFragment.mPresenter")
  public static void injectMPresenter(ProfileFragment instance,
      ProfileAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.melvonex.app.features.profile.view.ProfileFragment.analytics")
  public static void injectAnalytics(ProfileFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.melvonex.app.features.profile.view.ProfileFragment.changeBaseUrlDialogProvider")
  public static void injectChangeBaseUrlDialogProvider(ProfileFragment instance,
      DialogProvider changeBaseUrlDialogProvider) {
    instance.changeBaseUrlDialogProvider = changeBaseUrlDialogProvider;
  }

  @InjectedFieldSignature("com.melvonex.app.features.profile.view.ProfileFragment.debugEligibility")
  public static void injectDebugEligibility(ProfileFragment instance,
      DebugEligibility debugEligibility) {
    instance.debugEligibility = debugEligibility;
  }

  /**
   * Takes a Lazy rather than a GoogleIdTokenSource, so callers can defer creating it.
   */
  @InjectedFieldSignature("com.melvonex.app.features.profile.view.ProfileFragment.googleLoginProvider")
  public static void injectGoogleLoginProvider(ProfileFragment instance,
      Lazy<GoogleIdTokenSource> googleLoginProvider) {
    instance.googleLoginProvider = googleLoginProvider;
  }
}
