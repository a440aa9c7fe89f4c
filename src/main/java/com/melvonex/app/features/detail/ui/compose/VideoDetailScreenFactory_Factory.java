/*
 * Dagger factory for VideoDetailScreenFactory: get() and newInstance() call the no-argument
 * constructor each time, and create() returns the one factory kept in the lazily loaded holder
 * class.
 */
package com.melvonex.app.features.detail.ui.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoDetailScreenFactory_Factory implements Factory<VideoDetailScreenFactory> {
  @Override
  public VideoDetailScreenFactory get() {
    return newInstance();
  }

  public static VideoDetailScreenFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDetailScreenFactory newInstance() {
    return new VideoDetailScreenFactory();
  }

  private static final class InstanceHolder {
    private static final VideoDetailScreenFactory_Factory INSTANCE = new VideoDetailScreenFactory_Factory();
  }
}
