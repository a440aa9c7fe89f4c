/*
 * Supplies the Boolean entry for KeyModule's key-set binding. get() forwards to
 * KeyModule.provide(), and create() returns one shared factory held in a nested class.
 */
package com.melvonex.app.features.detail;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovieDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when InstanceHolder is first loaded on the first create() call. The
   * factory carries no state, so all callers can share it.
   */
  private static final class InstanceHolder {
    private static final MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
