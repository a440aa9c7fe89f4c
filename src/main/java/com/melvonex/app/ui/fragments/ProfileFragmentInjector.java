/*
 * Static setter that writes an ActivityNavigator into an AlbumItemFragment's activityNavigator
 * field, overwriting any prior value.
 */
package com.melvonex.app.ui.fragments;

import dagger.MembersInjector;

import app.device.ActivityNavigator;

public abstract class ProfileFragmentInjector implements MembersInjector {
  public static void injectActivityNavigator(AlbumItemFragment instance, ActivityNavigator activityNavigator) {
    instance
        .activityNavigator = activityNavigator;
  }
}
