/*
 * Writes the given VitrineLoader straight into the package-visible getVitrineListUsecase field of
 * an existing VitrinePresenter.
 */
package com.melvonex.app.features.vitrine;

import dagger.MembersInjector;

public abstract class VitrinePresenter_MembersInjector implements MembersInjector {
  public static void injectGetVitrineListUsecase(VitrinePresenter instance,
      VitrineLoader getVitrineListUsecase) {
    instance.getVitrineListUsecase = getVitrineListUsecase;
  }
}
