/*
 * Builds ProfileSettingsPresenter in two stages. First, the constructor receives the sign-out use
 * case resolved at once and the sign-out handler as a Lazy. Then the database and a Lazy
 * FirebaseMessaging are written into fields through ProfileSettingsPresenter_MembersInjector's
 * static methods. Because of this order, those two fields are still unset while the presenter's
 * constructor runs.
 */
package com.melvonex.app.features.profile.edit;

import app.domain.actions.SignOutUseCase;

import com.melvonex.app.db.AppDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import login.SignOutHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsPresenter_Factory implements Factory<ProfileSettingsPresenter> {
  private final Provider<SignOutUseCase> getUserSignOutProvider;

  private final Provider<SignOutHandler> legacyLoginManagerProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  public ProfileSettingsPresenter_Factory(Provider<SignOutUseCase> getUserSignOutProvider,
      Provider<SignOutHandler> legacyLoginManagerProvider,
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.getUserSignOutProvider = getUserSignOutProvider;
    this.legacyLoginManagerProvider = legacyLoginManagerProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public ProfileSettingsPresenter get() {
    // Constructor injection comes first, so the constructor cannot use mAppDatabase or
    // firebaseMessaging, which are assigned only after it returns.
    ProfileSettingsPresenter instance = newInstance(getUserSignOutProvider.get(), DoubleCheck.lazy(legacyLoginManagerProvider));
    // The database is resolved right away on every get(), unlike the two lazily wrapped
    // dependencies.
    ProfileSettingsPresenter_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    // FirebaseMessaging is resolved only on the first get() of this Lazy, and that value is then
    // kept.
    ProfileSettingsPresenter_MembersInjector.injectFirebaseMessaging(instance, DoubleCheck.lazy(firebaseMessagingProvider));
    return instance;
  }

  public static ProfileSettingsPresenter_Factory create(
      Provider<SignOutUseCase> getUserSignOutProvider,
      Provider<SignOutHandler> legacyLoginManagerProvider,
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new ProfileSettingsPresenter_Factory(getUserSignOutProvider, legacyLoginManagerProvider, mAppDatabaseProvider, firebaseMessagingProvider);
  }

  /**
   * Fills only the constructor arguments. A caller using it directly must set mAppDatabase and
   * firebaseMessaging itself, for example through ProfileSettingsPresenter_MembersInjector.
   */
  public static ProfileSettingsPresenter newInstance(SignOutUseCase getUserSignOut,
      Lazy<SignOutHandler> legacyLoginManager) {
    return new ProfileSettingsPresenter(getUserSignOut, legacyLoginManager);
  }
}
