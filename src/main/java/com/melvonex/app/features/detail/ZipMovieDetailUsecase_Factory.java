/*
 * Provides ZipMovieDetailUsecase objects. Each get() takes an AppRepository from the stored
 * provider and passes it to the constructor through newInstance. create wraps a provider in a new
 * factory, which holds only that provider and caches nothing.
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
public final class ZipMovieDetailUsecase_Factory implements Factory<ZipMovieDetailUsecase> {
  private final Provider<AppRepository> repositoryProvider;

  public ZipMovieDetailUsecase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ZipMovieDetailUsecase get() {
    // Each call builds a new use case; reuse of the repository depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ZipMovieDetailUsecase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new ZipMovieDetailUsecase_Factory(repositoryProvider);
  }

  public static ZipMovieDetailUsecase newInstance(AppRepository repository) {
    return new ZipMovieDetailUsecase(repository);
  }
}
