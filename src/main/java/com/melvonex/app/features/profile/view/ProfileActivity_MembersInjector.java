/*
 * Assigns ProfileActivity's appEventsHandler field, an AnalyticsFacade, from a provider.
 * injectMembers asks the provider on every call. The static injectAppEventsHandler only assigns
 * the field, so a value can be set without a provider.
 */
package com.melvonex.app.features.profile.view;

import app.analytics.AnalyticsFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<AnalyticsFacade> appEventsHandlerProvider;

  public ProfileActivity_MembersInjector(Provider<AnalyticsFacade> appEventsHandlerProvider) {
    this.appEventsHandlerProvider = appEventsHandlerProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<AnalyticsFacade> appEventsHandlerProvider) {
    return new ProfileActivity_MembersInjector(appEventsHandlerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Every call takes a value from the provider and overwrites the field.
    injectAppEventsHandler(instance, appEventsHandlerProvider.get());
  }

  /**
   * The annotation string has to name the field this method writes on ProfileActivity.
   */
  @InjectedFieldSignature("com.melvonex.app.features.profile.view.ProfileActivity.appEventsHandler")
  public static void injectAppEventsHandler(ProfileActivity instance,
      AnalyticsFacade appEventsHandler) {
    instance.appEventsHandler = appEventsHandler;
  }
}
