/*
 * Lets Dagger obtain EpisodeItemScreenFactory objects: one shared factory, kept in a holder class,
 * builds a new EpisodeItemScreenFactory on each get call.
 */
package com.melvonex.app.features.detail.moviedetail.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeItemScreenFactory_Factory implements Factory<EpisodeItemScreenFactory> {
  @Override
  public EpisodeItemScreenFactory get() {
    // No instance is cached here, so each get returns a new object.
    return newInstance();
  }

  public static EpisodeItemScreenFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeItemScreenFactory newInstance() {
    return new EpisodeItemScreenFactory();
  }

  /**
   * The JVM initializes the holder on first access, so INSTANCE is built once, on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final EpisodeItemScreenFactory_Factory INSTANCE = new EpisodeItemScreenFactory_Factory();
  }
}
