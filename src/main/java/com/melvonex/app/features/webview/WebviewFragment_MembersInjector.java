/*
 * Static setters that write straight into WebViewFragment's package-visible fields.
 * injectSecondary stores its UrlLogger in the webViewUrlLogger field.
 */
package com.melvonex.app.features.webview;

import dagger.MembersInjector;

import app.tracking3.AnalyticsTracker;
import app.logging.UrlLogger;

public abstract class WebviewFragment_MembersInjector implements MembersInjector {
  public static void injectAnalytics(WebViewFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSecondary(WebViewFragment instance, UrlLogger webViewUrlLogger) {
    instance.webViewUrlLogger = webViewUrlLogger;
  }
}
