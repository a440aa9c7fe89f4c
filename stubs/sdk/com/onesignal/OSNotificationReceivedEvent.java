// Stand-in for the Surtur push SDK's (OneSignal 4.x fork) received-notification event, which can't be had.
package com.onesignal;

public final class OSNotificationReceivedEvent {

    private final OSNotification notification;
    /** Set by complete(); as in OneSignal, completing with null means the notification is not shown. */
    public boolean isComplete;
    public OSNotification completedNotification;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification notification) {
        isComplete = true;
        completedNotification = notification;
    }
}
