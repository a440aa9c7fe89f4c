/*
 * Static setters for a NewCategoryListFragment's fields. Analytics and the click action handler
 * are kept as dagger Lazy holders, so their objects are built only on the first get; the Circuit
 * is stored as given.
 */
package com.melvonex.app.ui.fragments;

import com.slack.circuit.foundation.Circuit;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PlayerFragmentInjector implements MembersInjector {
  public static void injectAnalytics(NewCategoryListFragment instance, Lazy analytics) {
    instance
        .analytics = analytics;
  }

  public static void injectCircuit(NewCategoryListFragment instance, Circuit circuit) {
    instance.circuit = circuit;
  }

  public static void injectClickActionHandler(NewCategoryListFragment instance, Lazy clickActionHandler) {
    instance.clickActionHandler = clickActionHandler;
  }
}
