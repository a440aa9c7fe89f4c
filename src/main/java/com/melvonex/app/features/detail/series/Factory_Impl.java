/*
 * Implements Factory for SeasonSelectionPresenter: create forwards the screen and navigator to
 * SeasonSelectionPresenter_Factory.get, which adds the injected seasons use case. The static
 * methods wrap one new Factory_Impl in an InstanceFactory, so that provider returns the same
 * Factory on each get.
 */
package com.melvonex.app.features.detail.series;

import com.slack.circuit.runtime.Navigator;

import com.melvonex.app.features.navigation.SeasonSelectionScreen;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class Factory_Impl implements Factory {
  private final SeasonSelectionPresenter_Factory delegateFactory;

  Factory_Impl(SeasonSelectionPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SeasonSelectionPresenter create(SeasonSelectionScreen screen, Navigator navigator) {
    return delegateFactory.get(screen, navigator);
  }

  /**
   * This method is the same as create below, except that it returns Dagger's own Provider type.
   */
  public static dagger.internal.Provider<Factory> createFactoryProvider(
      SeasonSelectionPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new Factory_Impl(delegateFactory));
  }

  public static Provider<Factory> create(SeasonSelectionPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new Factory_Impl(delegateFactory));
  }
}
