// Stand-in for the WebEngage SDK's analytics, which Maven Central does not serve: records the tracked events and the screens navigated to, and logs them.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {

    /** One tracked event: its name and a copy of its attributes. */
    public record TrackedEvent(String name, Map<String, Object> attributes) {
    }

    private final List<TrackedEvent> events = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();

    Analytics() {
    }

    /**
     * Events and screens are only kept in memory and logged here; the WebEngage SDK reports them
     * to its servers.
     */
    public synchronized void track(String eventName, Map<String, ?> attributes) {
        Map<String, Object> copy = attributes == null ? Map.of() : Collections.unmodifiableMap(new HashMap<>(attributes));
        events.add(new TrackedEvent(eventName, copy));
        Log.i(WebEngage.TAG, "track " + eventName + " " + copy);
    }

    public synchronized void screenNavigated(String screenName) {
        screens.add(screenName);
        Log.i(WebEngage.TAG, "screenNavigated " + screenName);
    }

    public synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized List<String> getNavigatedScreens() {
        return Collections.unmodifiableList(new ArrayList<>(screens));
    }
}
