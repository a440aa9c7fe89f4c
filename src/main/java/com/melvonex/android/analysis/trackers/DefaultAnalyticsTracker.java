/*
 * Injectable AnalysisTracker implementation with an empty constructor and no other members.
 */
package com.melvonex.android.analysis.trackers;

import javax.inject.Inject;

public final class DefaultAnalyticsTracker implements AnalysisTracker {
  @Inject
  public DefaultAnalyticsTracker() {
  }
}
