/*
 * Lets Dagger obtain a SeasonSelectionPresenterFactory: each get asks factoryProvider for a
 * Factory and wraps it in a new SeasonSelectionPresenterFactory.
 */
package com.melvonex.app.features.detail.series;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonSelectionPresenterFactory_Factory implements dagger.internal.Factory<SeasonSelectionPresenterFactory> {
  private final Provider<Factory> factoryProvider;

  public SeasonSelectionPresenterFactory_Factory(
      Provider<Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SeasonSelectionPresenterFactory get() {
    // Whether the same Factory is shared between calls depends on the provider passed in; this
    // class keeps no instance.
    return newInstance(factoryProvider.get());
  }

  public static SeasonSelectionPresenterFactory_Factory create(
      Provider<Factory> factoryProvider) {
    return new SeasonSelectionPresenterFactory_Factory(factoryProvider);
  }

  /**
   * Allows construction with a given Factory, without any provider.
   */
  public static SeasonSelectionPresenterFactory newInstance(
      Factory factory) {
    return new SeasonSelectionPresenterFactory(factory);
  }
}
