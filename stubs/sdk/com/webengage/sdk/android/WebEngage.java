// Stand-in for the WebEngage SDK, which Maven Central does not serve: one in-memory instance that records the user, analytics calls, pushes received and the registration id.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebEngage {

    static final String TAG = "WebEngage";
    private static final WebEngage INSTANCE = new WebEngage();

    private final User user = new User();
    private final Analytics analytics = new Analytics();
    private final List<Map<String, String>> receivedMessages = new ArrayList<>();
    private String registrationId;
    private WebEngageConfig config;

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    /**
     * The push payload is only recorded and logged here; no notification is ever shown.
     */
    public synchronized void receive(Map<String, String> data) {
        receivedMessages.add(Collections.unmodifiableMap(new HashMap<>(data)));
        Log.i(TAG, "receive " + data);
    }

    public synchronized void setRegistrationID(String id) {
        registrationId = id;
        Log.i(TAG, "setRegistrationID " + id);
    }

    public synchronized String getRegistrationID() {
        return registrationId;
    }

    public synchronized List<Map<String, String>> getReceivedMessages() {
        return Collections.unmodifiableList(new ArrayList<>(receivedMessages));
    }

    public synchronized WebEngageConfig getConfig() {
        return config;
    }

    synchronized void setConfig(WebEngageConfig config) {
        this.config = config;
        Log.i(TAG, "engaged with key " + config.getWebEngageKey());
    }
}
