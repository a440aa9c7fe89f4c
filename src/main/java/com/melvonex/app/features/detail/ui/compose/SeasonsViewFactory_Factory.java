/*
 * Dagger factory that supplies SeasonsViewFactory from its no-argument constructor; get() and
 * newInstance() build a new object on each call, while create() returns one shared factory.
 */
package com.melvonex.app.features.detail.ui.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonsViewFactory_Factory implements Factory<SeasonsViewFactory> {
  @Override
  public SeasonsViewFactory get() {
    return newInstance();
  }

  public static SeasonsViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonsViewFactory newInstance() {
    return new SeasonsViewFactory();
  }

  /**
   * Holder idiom: the shared factory is built on the first create() call, and class initialization
   * keeps it single.
   */
  private static final class InstanceHolder {
    private static final SeasonsViewFactory_Factory INSTANCE = new SeasonsViewFactory_Factory();
  }
}
