// Stand-in for the Google Analytics (play-services-analytics) SDK's Tracker, which Maven Central does not serve: records every hit sent, merged with the tracker's screen name, and logs it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GoogleAnalytics";
    static final String SCREEN_NAME = "&cd";

    private final int configResId;
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public synchronized void setScreenName(String screenName) {
        if (screenName == null) {
            fields.remove(SCREEN_NAME);
        } else {
            fields.put(SCREEN_NAME, screenName);
        }
    }

    /**
     * Nothing leaves the device here, unlike the Google Analytics Tracker, which dispatches each
     * hit to its servers.
     */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        hits.add(Collections.unmodifiableMap(hit));
        Log.i(TAG, "tracker " + configResId + " send " + hit);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
