// Stand-in for the AdTrace SDK, which Maven Central does not serve: records the config, the events tracked while enabled, the push token and the install referrer, and logs them.
package io.adtrace.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdTrace {

    static final String TAG = "AdTrace";

    private static AdTraceConfig config;
    private static boolean enabled = true;
    private static boolean resumed;
    private static String pushToken;
    private static String referrer;
    private static final List<AdTraceEvent> events = new ArrayList<>();

    private AdTrace() {
    }

    public static synchronized void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
        Log.i(TAG, "onCreate app token " + adTraceConfig.getAppToken() + ", " + adTraceConfig.getEnvironment());
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void setEnabled(boolean value) {
        enabled = value;
        Log.i(TAG, "setEnabled " + value);
    }

    /** Events are dropped, with a log line, before onCreate or while disabled. */
    public static synchronized void trackEvent(AdTraceEvent event) {
        if (config == null || !enabled) {
            Log.w(TAG, "event " + event.getEventToken() + " dropped: " + (config == null ? "not created" : "disabled"));
            return;
        }
        events.add(event);
        Log.i(TAG, "trackEvent " + event);
    }

    /**
     * The context is ignored in this stub, and the token is kept only in memory; the AdTrace SDK
     * sends it to its server.
     */
    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
        Log.i(TAG, "setPushToken " + token);
    }

    public static String getSdkVersion() {
        return "2.5.0";
    }

    static synchronized void setReferrer(String value) {
        referrer = value;
        Log.i(TAG, "referrer " + value);
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    public static synchronized boolean isResumed() {
        return resumed;
    }

    public static synchronized AdTraceConfig getConfig() {
        return config;
    }

    public static synchronized String getPushToken() {
        return pushToken;
    }

    public static synchronized String getReferrer() {
        return referrer;
    }

    public static synchronized List<AdTraceEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
