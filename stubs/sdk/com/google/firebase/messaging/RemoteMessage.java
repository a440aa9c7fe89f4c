// Stand-in for the Firebase Messaging SDK's RemoteMessage, which Maven Central does not serve: the data payload of one push, read from the string values of a Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Every string extra becomes data here, while Firebase leaves its reserved keys out of
            // the data.
            String value = bundle.getString(key);
            if (value != null) {
                values.put(key, value);
            }
        }
        data = Collections.unmodifiableMap(values);
    }

    public Map<String, String> getData() {
        return data;
    }
}
