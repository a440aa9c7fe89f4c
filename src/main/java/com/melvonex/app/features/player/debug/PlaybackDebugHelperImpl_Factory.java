/*
 * Supplies PlaybackDebugHelperImpl instances from a single ActivityNavigator provider. get
 * resolves the navigator and passes it to newInstance, which calls the helper's constructor, and
 * create wraps a given provider in a new factory.
 */
package com.melvonex.app.features.player.debug;

import app.device.ActivityNavigator;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaybackDebugHelperImpl_Factory implements Factory<PlaybackDebugHelperImpl> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public PlaybackDebugHelperImpl_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public PlaybackDebugHelperImpl get() {
    // The navigator is fetched again on every call, so each helper receives whatever the provider
    // returns at that moment.
    return newInstance(activityNavigatorProvider.get());
  }

  public static PlaybackDebugHelperImpl_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new PlaybackDebugHelperImpl_Factory(activityNavigatorProvider);
  }

  public static PlaybackDebugHelperImpl newInstance(ActivityNavigator activityNavigator) {
    return new PlaybackDebugHelperImpl(activityNavigator);
  }
}
