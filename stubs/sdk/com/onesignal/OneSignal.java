// Stand-in for the Surtur push SDK (a fork of OneSignal 4.x), which can't be had: no network, it only records what the app gives it.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    public static OSNotificationOpenedHandler notificationOpenedHandler;
    public static OSNotificationWillShowInForegroundHandler notificationReceivedHandler;
    public static boolean isInitialized;
    public static Context appContext;
    public static String appId;
    public static String identity;
    public static String externalUserId;
    public static String language;
    public static final Map<String, String> tags = new LinkedHashMap<>();

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logCatLevel = logCatLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    /**
     * visualLogLevel is never read, so nothing appears on screen, unlike OneSignal, which shows
     * messages at or above that level in a dialog.
     */
    public static void log(LOG_LEVEL level, String message, Throwable throwable) {
        if (level != LOG_LEVEL.NONE && level.compareTo(logCatLevel) <= 0) {
            int priority = switch (level) {
                case FATAL -> Log.ASSERT;
                case ERROR -> Log.ERROR;
                case WARN -> Log.WARN;
                case INFO -> Log.INFO;
                case DEBUG -> Log.DEBUG;
                default -> Log.VERBOSE;
            };
            Log.println(priority, "OneSignal",
                    throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setIdentity(String newIdentity) {
        identity = newIdentity;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        notificationReceivedHandler = handler;
    }

    /** Nothing is ever pending: with no network, no notification reaches this stand-in before its handlers are set. */
    public static void firePendingNotificationCallbacks() {
    }

    public static void setExternalUserId(String userId) {
        externalUserId = userId;
    }

    /** The fork's name for {@link #setExternalUserId(String)}. */
    public static void setUserId(String userId) {
        setExternalUserId(userId);
    }

    public static void removeExternalUserId() {
        externalUserId = null;
    }

    /** As in OneSignal, a null or empty value deletes the tag. */
    public static void sendTag(String key, String value) {
        if (value == null || value.isEmpty()) {
            tags.remove(key);
        } else {
            tags.put(key, value);
        }
    }

    public static void setLanguage(String newLanguage) {
        language = newLanguage;
    }

    /**
     * Only stores the context; OneSignal also starts registering the device with its server here.
     */
    public static void initWithContext(Context context) {
        appContext = context;
        isInitialized = true;
    }

    /** As in OneSignal, null until initWithContext has been called. */
    public static OSDeviceState getDeviceState() {
        return appContext == null ? null : new OSDeviceState(null);
    }
}
