// Stand-in for the Surtur push SDK's (OneSignal 4.x fork) opened-notification result, which can't be had.
package com.onesignal;

public final class OSNotificationOpenedResult {

    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
