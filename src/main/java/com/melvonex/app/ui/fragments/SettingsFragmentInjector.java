/*
 * Static setter that places an ActivityNavigator in an AlbumsFragment's activityNavigator field;
 * each call overwrites the previous value.
 */
package com.melvonex.app.ui.fragments;

import dagger.MembersInjector;

import app.device.ActivityNavigator;

public abstract class SettingsFragmentInjector implements MembersInjector {
  public static void injectActivityNavigator(AlbumsFragment instance, ActivityNavigator activityNavigator) {
    instance
        .activityNavigator = activityNavigator;
  }
}
