/*
 * Static setters that write a BottomNavManager, a NoopPresenter and a Tracker into the matching
 * fields of a HomeTabsFragment. The setters are independent, so callers may run them in any order,
 * and a repeat call replaces the stored value.
 */
package com.melvonex.app.ui.fragments;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import navigation.BottomNavManager;

import app.detail.presenter2.NoopPresenter;

public abstract class TrackedFragmentInjector implements MembersInjector {
  public static void injectBottomNavManager(HomeTabsFragment instance, BottomNavManager bottomNavManager) {
    instance
        .bottomNavManager = bottomNavManager;
  }

  public static void injectPresenter(HomeTabsFragment instance, NoopPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(HomeTabsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
