// Stand-in for the Google Analytics (play-services-analytics) SDK, which Maven Central does not serve: hands out one Tracker per configuration resource.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The context given to getInstance is never used here, and the SDK's newTracker(String), setDryRun
 * and setAppOptOut are absent.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Map<Integer, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        return trackers.computeIfAbsent(configResId, Tracker::new);
    }
}
