/*
 * Produces GetMovieCommentsUsecase objects. On each get() it takes an AppRepository from the held
 * provider and hands it to the constructor through newInstance. Nothing is cached here, so two
 * get() calls yield two separate use cases.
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
public final class GetMovieCommentsUsecase_Factory implements Factory<GetMovieCommentsUsecase> {
  private final Provider<AppRepository> mRepositoryProvider;

  public GetMovieCommentsUsecase_Factory(Provider<AppRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetMovieCommentsUsecase get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static GetMovieCommentsUsecase_Factory create(
      Provider<AppRepository> mRepositoryProvider) {
    return new GetMovieCommentsUsecase_Factory(mRepositoryProvider);
  }

  /**
   * The same constructor path that get() uses. A caller that already holds a repository can skip
   * the provider.
   */
  public static GetMovieCommentsUsecase newInstance(AppRepository mRepository) {
    return new GetMovieCommentsUsecase(mRepository);
  }
}
