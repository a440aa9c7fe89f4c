/*
 * Writes ProfileSettingsFragment's settingsPresenter field from a provider. injectMembers takes a
 * value from the provider on every call. The static injectSettingsPresenter only assigns the
 * field, so a presenter can be supplied without any provider.
 */
package com.melvonex.app.features.profile.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<ProfileSettingsPresenter> settingsPresenterProvider;

  public ProfileSettingsFragment_MembersInjector(
      Provider<ProfileSettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<ProfileSettingsFragment> create(
      Provider<ProfileSettingsPresenter> settingsPresenterProvider) {
    return new ProfileSettingsFragment_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    // Calling this again replaces the field with whatever the provider returns next, which may be
    // a different presenter.
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  /**
   * The annotation string names the field this method writes, so it has to match the field on
   * ProfileSettingsFragment.
   */
  @InjectedFieldSignature("com.melvonex.app.features.profile.edit.ProfileSettingsFragment.settingsPresenter")
  public static void injectSettingsPresenter(ProfileSettingsFragment instance,
      ProfileSettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
