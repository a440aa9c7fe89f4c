/*
 * Fills the injectable fields of a CrewBioPresenter that already exists. injectMembers takes one
 * value from each provider per call and hands it to a static setter: the vitrine loader through
 * the vitrine presenter's injector, and the crew bio use case through this class's own setter.
 * CrewBioPresenter_Factory also calls that static setter after construction, so both paths write
 * the field the same way.
 */
package com.melvonex.app.features.detail;

import com.melvonex.app.features.vitrine.VitrineLoader;
import com.melvonex.app.features.vitrine.VitrinePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CrewBioPresenter_MembersInjector implements MembersInjector<CrewBioPresenter> {
  private final Provider<VitrineLoader> getVitrineListUsecaseProvider;

  private final Provider<GetCrewBioUsecase> getCrewBioUsecaseProvider;

  public CrewBioPresenter_MembersInjector(
      Provider<VitrineLoader> getVitrineListUsecaseProvider,
      Provider<GetCrewBioUsecase> getCrewBioUsecaseProvider) {
    this.getVitrineListUsecaseProvider = getVitrineListUsecaseProvider;
    this.getCrewBioUsecaseProvider = getCrewBioUsecaseProvider;
  }

  public static MembersInjector<CrewBioPresenter> create(
      Provider<VitrineLoader> getVitrineListUsecaseProvider,
      Provider<GetCrewBioUsecase> getCrewBioUsecaseProvider) {
    return new CrewBioPresenter_MembersInjector(getVitrineListUsecaseProvider, getCrewBioUsecaseProvider);
  }

  @Override
  public void injectMembers(CrewBioPresenter instance) {
    // Same order as the factory: the shared vitrine field first, then the crew bio field.
    VitrinePresenter_MembersInjector.injectGetVitrineListUsecase(instance, getVitrineListUsecaseProvider.get());
    injectGetCrewBioUsecase(instance, getCrewBioUsecaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay reachable from this package. A null argument
   * is stored as is, with no check.
   */
  @InjectedFieldSignature
  public static void injectGetCrewBioUsecase(CrewBioPresenter instance,
      GetCrewBioUsecase getCrewBioUsecase) {
    instance.getCrewBioUsecase = getCrewBioUsecase;
  }
}
