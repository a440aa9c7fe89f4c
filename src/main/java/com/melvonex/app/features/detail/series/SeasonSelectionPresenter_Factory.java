/*
 * Builds SeasonSelectionPresenter objects, mixing values from the caller with one from the graph.
 * The screen and navigator come with each get call, while the seasons use case comes from the
 * stored provider. This class does not implement Dagger's Factory, because get needs those
 * arguments; Factory_Impl calls it.
 */
package com.melvonex.app.features.detail.series;

import com.slack.circuit.runtime.Navigator;

import app.detail.SeasonsFlowUseCase;

import com.melvonex.app.features.navigation.SeasonSelectionScreen;

import dagger.Lazy;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SeasonSelectionPresenter_Factory {
  private final Provider<SeasonsFlowUseCase> getSeasonsUseCaseProvider;

  public SeasonSelectionPresenter_Factory(
      Provider<SeasonsFlowUseCase> getSeasonsUseCaseProvider) {
    this.getSeasonsUseCaseProvider = getSeasonsUseCaseProvider;
  }

  public SeasonSelectionPresenter get(SeasonSelectionScreen screen, Navigator navigator) {
    // Each presenter gets its own DoubleCheck lazy, so the use case is fetched from the provider
    // only on the first Lazy.get, and later calls return that same instance.
    return newInstance(screen, navigator, DoubleCheck.lazy(getSeasonsUseCaseProvider));
  }

  public static SeasonSelectionPresenter_Factory create(
      Provider<SeasonsFlowUseCase> getSeasonsUseCaseProvider) {
    return new SeasonSelectionPresenter_Factory(getSeasonsUseCaseProvider);
  }

  public static SeasonSelectionPresenter newInstance(SeasonSelectionScreen screen,
      Navigator navigator, Lazy<SeasonsFlowUseCase> getSeasonsUseCase) {
    return new SeasonSelectionPresenter(screen, navigator, getSeasonsUseCase);
  }
}
