/*
 * Creates GetMovieUsecase objects. get() resolves the AppRepository provider and forwards the
 * repository to newInstance, which calls the constructor. The factory keeps no state beyond that
 * one provider.
 */
package com.melvonex.app.features.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.AppRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetMovieUsecase_Factory implements Factory<GetMovieUsecase> {
  private final Provider<AppRepository> mRepositoryProvider;

  public GetMovieUsecase_Factory(Provider<AppRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetMovieUsecase get() {
    // The provider is resolved on every call, so each use case gets whatever repository the
    // provider returns at that time.
    return newInstance(mRepositoryProvider.get());
  }

  public static GetMovieUsecase_Factory create(Provider<AppRepository> mRepositoryProvider) {
    return new GetMovieUsecase_Factory(mRepositoryProvider);
  }

  public static GetMovieUsecase newInstance(AppRepository mRepository) {
    return new GetMovieUsecase(mRepository);
  }
}
