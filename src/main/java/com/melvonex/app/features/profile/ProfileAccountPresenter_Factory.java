/*
 * Creates ProfileAccountPresenter instances for Dagger from five providers. On each get(), the two
 * status use cases are resolved right away. The sign-out handler, the URL logout use case and the
 * login use case are each wrapped with DoubleCheck.lazy, so they are resolved only when the
 * presenter first calls get() on that Lazy. create() and the constructor only store the providers.
 * newInstance() is the plain constructor call that get() delegates to, and it can be called
 * directly with ready-made values.
 */
package com.melvonex.app.features.profile;

import login.LoginUseCase;
import login.LogoutWithUrlUseCase;
import login.SignOutHandler;

import app.domain.actions.AccountStatusUseCase;
import app.domain.actions.SessionStatusUseCase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileAccountPresenter_Factory implements Factory<ProfileAccountPresenter> {
  /**
   * The field names follow the presenter's constructor parameters rather than the provided types.
   * The five providers must stay in the same order as the arguments of newInstance.
   */
  private final Provider<AccountStatusUseCase> getProfileItemsListUsecaseProvider;

  private final Provider<SessionStatusUseCase> getProfileAccountResponseProvider;

  private final Provider<SignOutHandler> legacyLoginManagerProvider;

  private final Provider<LogoutWithUrlUseCase> thirdPartyLoginUseCaseProvider;

  private final Provider<LoginUseCase> logUserInUseCaseProvider;

  public ProfileAccountPresenter_Factory(
      Provider<AccountStatusUseCase> getProfileItemsListUsecaseProvider,
      Provider<SessionStatusUseCase> getProfileAccountResponseProvider,
      Provider<SignOutHandler> legacyLoginManagerProvider,
      Provider<LogoutWithUrlUseCase> thirdPartyLoginUseCaseProvider,
      Provider<LoginUseCase> logUserInUseCaseProvider) {
    this.getProfileItemsListUsecaseProvider = getProfileItemsListUsecaseProvider;
    this.getProfileAccountResponseProvider = getProfileAccountResponseProvider;
    this.legacyLoginManagerProvider = legacyLoginManagerProvider;
    this.thirdPartyLoginUseCaseProvider = thirdPartyLoginUseCaseProvider;
    this.logUserInUseCaseProvider = logUserInUseCaseProvider;
  }

  @Override
  public ProfileAccountPresenter get() {
    // Each call builds a new presenter because no scoping happens here. A DoubleCheck.lazy wrapper
    // keeps the first value its provider returns, so every later get() on that Lazy returns the
    // same object.
    return newInstance(getProfileItemsListUsecaseProvider.get(), getProfileAccountResponseProvider.get(), DoubleCheck.lazy(legacyLoginManagerProvider), DoubleCheck.lazy(thirdPartyLoginUseCaseProvider), DoubleCheck.lazy(logUserInUseCaseProvider));
  }

  /**
   * Only stores the providers and resolves nothing, so building the factory is cheap even when the
   * dependencies are expensive.
   */
  public static ProfileAccountPresenter_Factory create(
      Provider<AccountStatusUseCase> getProfileItemsListUsecaseProvider,
      Provider<SessionStatusUseCase> getProfileAccountResponseProvider,
      Provider<SignOutHandler> legacyLoginManagerProvider,
      Provider<LogoutWithUrlUseCase> thirdPartyLoginUseCaseProvider,
      Provider<LoginUseCase> logUserInUseCaseProvider) {
    return new ProfileAccountPresenter_Factory(getProfileItemsListUsecaseProvider, getProfileAccountResponseProvider, legacyLoginManagerProvider, thirdPartyLoginUseCaseProvider, logUserInUseCaseProvider);
  }

  /**
   * Performs constructor injection only. The three Lazy arguments must be non-resolved wrappers if
   * the deferred creation that get() gives is wanted.
   */
  public static ProfileAccountPresenter newInstance(AccountStatusUseCase getProfileItemsListUsecase,
      SessionStatusUseCase getProfileAccountResponse, Lazy<SignOutHandler> legacyLoginManager,
      Lazy<LogoutWithUrlUseCase> thirdPartyLoginUseCase, Lazy<LoginUseCase> logUserInUseCase) {
    return new ProfileAccountPresenter(getProfileItemsListUsecase, getProfileAccountResponse, legacyLoginManager, thirdPartyLoginUseCase, logUserInUseCase);
  }
}
