/*
 * Contract for sending analytics events and user properties tagged with an origin string, and for
 * registering a per-origin message listener.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface AnalyticsProvider {

    @KeepForSdk
    interface MessageListener {

        void onMessageTriggered(int id, Bundle extras);
    }

    @KeepForSdk
    interface Registration {

    }

    void logEvent(String origin, String name, Bundle params);

    Registration registerListener(String origin, MessageListener messageListener);

    void setUserProperty(String origin, String name, Object value);
}
