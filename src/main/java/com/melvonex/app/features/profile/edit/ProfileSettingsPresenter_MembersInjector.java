/*
 * Assigns the two field-injected dependencies of ProfileSettingsPresenter: the AppDatabase as a
 * direct value and FirebaseMessaging as a Lazy. injectMembers resolves the database provider at
 * once on every call, while the messaging instance is created only when first requested.
 * ProfileSettingsPresenter_Factory.get also calls the two static methods, so presenters built by
 * the factory and by this injector get their fields the same way.
 */
package com.melvonex.app.features.profile.edit;

import com.melvonex.app.db.AppDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsPresenter_MembersInjector implements MembersInjector<ProfileSettingsPresenter> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  public ProfileSettingsPresenter_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  public static MembersInjector<ProfileSettingsPresenter> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new ProfileSettingsPresenter_MembersInjector(mAppDatabaseProvider, firebaseMessagingProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsPresenter instance) {
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
    // A new DoubleCheck wrapper is built for every call, so the lazily resolved value is kept per
    // injection, not across injections.
    injectFirebaseMessaging(instance, DoubleCheck.lazy(firebaseMessagingProvider));
  }

  @InjectedFieldSignature("com.melvonex.app.features.profile.edit.ProfileSettingsPresenter.mAppDatabase")
  public static void injectMAppDatabase(ProfileSettingsPresenter instance,
      AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }

  /**
   * The annotation string has to match the field name on ProfileSettingsPresenter, which this
   * method assigns directly.
   */
  @InjectedFieldSignature("com.melvonex.app.features.profile.edit.ProfileSettingsPresenter.firebaseMessaging")
  public static void injectFirebaseMessaging(ProfileSettingsPresenter instance,
      Lazy<FirebaseMessaging> firebaseMessaging) {
    instance.firebaseMessaging = firebaseMessaging;
  }
}
