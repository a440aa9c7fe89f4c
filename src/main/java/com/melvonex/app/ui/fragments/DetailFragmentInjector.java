/*
 * Static setters that write a Tracker and an AboutPresenter directly into an AboutFragment's
 * fields; they are independent of each other, and each call replaces the stored value.
 */
package com.melvonex.app.ui.fragments;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import app.detail.presenter2.AboutPresenter;

public abstract class DetailFragmentInjector implements MembersInjector {
  public static void injectDefaultTracker(AboutFragment instance, Tracker defaultTracker) {
    instance
        .defaultTracker = defaultTracker;
  }

  public static void injectPresenter(AboutFragment instance, AboutPresenter presenter) {
    instance.presenter = presenter;
  }
}
