/*
 * Static setters, one per dependency, that assign straight into VitrineFragment's package-visible
 * fields. None of them checks for null, so whatever value is passed is stored as is.
 */
package com.melvonex.app.features.vitrine;

import dagger.MembersInjector;

import app.device.ActivityNavigator;
import app.tracking3.AnalyticsTracker;
import app.analytics.AnalyticsFacade;
import app.livetv.LiveTvDialogController;

public abstract class VitrineFragment_MembersInjector implements MembersInjector {
  public static void injectActivityNavigator(VitrineFragment instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  /**
   * The AnalyticsTracker goes into analytics, while the separate AnalyticsFacade type goes into
   * appEventsHandler.
   */
  public static void injectAnalytics(VitrineFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppEventsHandler(VitrineFragment instance,
      AnalyticsFacade appEventsHandler) {
    instance.appEventsHandler = appEventsHandler;
  }

  public static void injectLiveDialog(VitrineFragment instance, LiveTvDialogController liveDialog) {
    instance.liveDialog = liveDialog;
  }

  public static void injectPresenter(VitrineFragment instance, VitrinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
