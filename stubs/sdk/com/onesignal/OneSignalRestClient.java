// Stand-in for the Surtur push SDK's (OneSignal 4.x fork) REST client, which can't be had: it never sends, it only keeps the base URL it is given.
package com.onesignal;

public final class OneSignalRestClient {

    public static String baseUrl;

    private OneSignalRestClient() {
    }
}
