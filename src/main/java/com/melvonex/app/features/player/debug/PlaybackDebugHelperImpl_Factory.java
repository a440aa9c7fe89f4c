package com.melvonex.app.features.player.debug;

import app.device.ActivityNavigator;

import javax.inject.Provider;

import pa.c_2;
import pa.e_2;
import pa.o_2;
import pa.p_2;

/**
 * Builds PlaybackDebugHelperImpl from a single ActivityNavigator provider.
 */
@c_2
@o_2
@p_2
public final class PlaybackDebugHelperImpl_Factory implements e_2<PlaybackDebugHelperImpl> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public PlaybackDebugHelperImpl_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Resolves the navigator on every call, so whether two helpers share one navigator depends on
   * that binding's scope.
   */
  @Override
  public PlaybackDebugHelperImpl get() {
    return newInstance(activityNavigatorProvider.get());
  }

  public static PlaybackDebugHelperImpl_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new PlaybackDebugHelperImpl_Factory(activityNavigatorProvider);
  }

  /**
   * Constructs the helper directly from an already resolved navigator, bypassing the provider.
   */
  public static PlaybackDebugHelperImpl newInstance(ActivityNavigator activityNavigator) {
    return new PlaybackDebugHelperImpl(activityNavigator);
  }
}
