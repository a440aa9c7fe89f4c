/*
 * Supplies GetCrewBioUsecase instances. Each get() asks the AppRepository provider for a
 * repository and passes it to the use case constructor. The static create and newInstance helpers
 * let other wiring code build the factory or the use case without going through a provider.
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
public final class GetCrewBioUsecase_Factory implements Factory<GetCrewBioUsecase> {
  private final Provider<AppRepository> repositoryProvider;

  public GetCrewBioUsecase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCrewBioUsecase get() {
    // Each call returns a new use case. Whether the repository is shared depends only on how its
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetCrewBioUsecase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new GetCrewBioUsecase_Factory(repositoryProvider);
  }

  public static GetCrewBioUsecase newInstance(AppRepository repository) {
    return new GetCrewBioUsecase(repository);
  }
}
