// Stand-in for the Surtur push SDK's (OneSignal 4.x fork) notification, which can't be had.
package com.onesignal;

import org.json.JSONObject;

/**
 * Gives back the id, title, body and JSON data its constructor received.
 */
public final class OSNotification {

    private final String notificationId;
    private final String title;
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String notificationId, String title, String body, JSONObject additionalData) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
