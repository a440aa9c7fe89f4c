package com.melvonex.app.features.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pa.c_2;
import pa.o_2;
import pa.p_2;

import repository.AppRepository;

/**
 * Creates a new ZipMovieDetailUsecase on every get(), passing in the repository that its provider
 * currently supplies.
 */
@c_2
@o_2
@p_2
public final class ZipMovieDetailUsecase_Factory implements Factory<ZipMovieDetailUsecase> {
  private final Provider<AppRepository> repositoryProvider;

  public ZipMovieDetailUsecase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ZipMovieDetailUsecase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ZipMovieDetailUsecase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new ZipMovieDetailUsecase_Factory(repositoryProvider);
  }

  public static ZipMovieDetailUsecase newInstance(AppRepository repository) {
    return new ZipMovieDetailUsecase(repository);
  }
}
