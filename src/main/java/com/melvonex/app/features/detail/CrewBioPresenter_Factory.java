/*
 * Builds CrewBioPresenter objects for Dagger: get() calls the no-argument constructor and then
 * fills two fields through static injector methods. The vitrine loader goes in through the vitrine
 * presenter's injector, which means that injector's parameter type accepts a CrewBioPresenter. The
 * crew bio use case goes in through this package's own injector. Both providers are held from
 * construction and queried again on every get(), so each presenter receives whatever the providers
 * hand out at that moment.
 */
package com.melvonex.app.features.detail;

import com.melvonex.app.features.vitrine.VitrineLoader;
import com.melvonex.app.features.vitrine.VitrinePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CrewBioPresenter_Factory implements Factory<CrewBioPresenter> {
  private final Provider<VitrineLoader> getVitrineListUsecaseProvider;

  private final Provider<GetCrewBioUsecase> getCrewBioUsecaseProvider;

  public CrewBioPresenter_Factory(
      Provider<VitrineLoader> getVitrineListUsecaseProvider,
      Provider<GetCrewBioUsecase> getCrewBioUsecaseProvider) {
    this.getVitrineListUsecaseProvider = getVitrineListUsecaseProvider;
    this.getCrewBioUsecaseProvider = getCrewBioUsecaseProvider;
  }

  @Override
  public CrewBioPresenter get() {
    CrewBioPresenter instance = newInstance();
    // Fields are set only after construction, so the constructor cannot rely on either of them.
    // The vitrine loader is written before the crew bio use case.
    VitrinePresenter_MembersInjector.injectGetVitrineListUsecase(instance, getVitrineListUsecaseProvider.get());
    CrewBioPresenter_MembersInjector.injectGetCrewBioUsecase(instance, getCrewBioUsecaseProvider.get());
    return instance;
  }

  public static CrewBioPresenter_Factory create(
      Provider<VitrineLoader> getVitrineListUsecaseProvider,
      Provider<GetCrewBioUsecase> getCrewBioUsecaseProvider) {
    return new CrewBioPresenter_Factory(getVitrineListUsecaseProvider, getCrewBioUsecaseProvider);
  }

  /**
   * Only constructs the presenter and injects nothing. A caller using this directly must run both
   * injectors itself.
   */
  public static CrewBioPresenter newInstance() {
    return new CrewBioPresenter();
  }
}
