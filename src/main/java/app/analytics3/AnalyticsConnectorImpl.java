/*
 * Process-wide analytics connector that wraps one AppMeasurementSdk built on first getInstance
 * call and then routes events, user properties and message listener registration to it. Each call
 * passes through d_2 checks before reaching the SDK, so calls that fail a check are dropped
 * without error. Listeners are kept per origin in a concurrent map, allowing one per origin.
 */
package app.analytics3;

import android.content.Context;
import android.os.Bundle;

import app.events.EventSubscriber;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.c_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.e_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import com.google.firebase.DataCollectionDefaultChange;

public class AnalyticsConnectorImpl implements AnalyticsProvider {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AnalyticsProvider instance;
    private final AppMeasurementSdk appMeasurement;
    /**
     * Maps origin string to its registered listener object; a second registration for the same
     * origin is refused.
     */
    final Map listeners;

    /**
     * Arguments are checked on every call, but only the first successful call uses them; later
     * calls return the existing instance and ignore them.
     */
    public static AnalyticsProvider getInstance(FirebaseApp firebaseApp, Context context, EventSubscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.u()) {
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            throw null;
                        });
                        // The bundle carries the flag from t() only when u() is true; otherwise
                        // the SDK is built with an empty bundle.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.t());
                    }
                    instance = new AnalyticsConnectorImpl(zzdv.zza(context, null, null, null, bundle).zzb());
                }
            }
        }
        return instance;
    }

    private AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.appMeasurement = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    private final boolean hasListener(String origin) {
        // False for an empty origin, an absent key or a null mapped value; true only when a
        // listener is stored.
        return (origin.isEmpty() || !this.listeners.containsKey(origin) || this.listeners.get(origin) == null) ? false : true;
    }

    @Override
    public Registration registerListener(String origin, MessageListener messageListener) {
        Preconditions.checkNotNull(messageListener);
        // Returns null both when the origin fails the d_2 check and when that origin already has a
        // listener.
        if (!d_2.g(origin) || hasListener(origin)) {
            return null;
        }
        AppMeasurementSdk appMeasurementSdk = this.appMeasurement;
        // Only the origins "fiam" and "clx" get a listener object; any other origin that passed
        // the check falls through to return null.
        Object registeredListener = "fiam".equals(origin) ? new c_2(appMeasurementSdk, messageListener) : "clx".equals(origin) ? new e_2(appMeasurementSdk, messageListener) : null;
        if (registeredListener != null) {
            this.listeners.put(origin, registeredListener);
            return new Registration() {
            };
        }
        return null;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (d_2.g(origin) && d_2.d(origin, name)) {
            this.appMeasurement.setUserProperty(origin, name, value);
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle becomes an empty one, so the checks and the SDK always receive a non-null
        // bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (d_2.g(origin) && d_2.c(name, bundle) && d_2.e(origin, name, bundle)) {
            // Runs after all three checks pass and before the SDK call, on the same bundle
            // instance.
            d_2.b(origin, name, bundle);
            this.appMeasurement.logEvent(origin, name, bundle);
        }
    }
}
