// Stand-in for the WebEngage SDK's user profile, which Maven Central does not serve: records the logged-in id, profile fields and custom attributes.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class User {

    private String userId;
    private String email;
    private String phoneNumber;
    private String firstName;
    private final Map<String, Object> attributes = new HashMap<>();

    User() {
    }

    /**
     * The id is only stored and logged; the WebEngage SDK sends the user's profile to its servers.
     */
    public synchronized void login(String id) {
        userId = id;
        Log.i(WebEngage.TAG, "user login " + id);
    }

    /** Goes back to an anonymous user: the id, profile fields and attributes are dropped. */
    public synchronized void logout() {
        Log.i(WebEngage.TAG, "user logout " + userId);
        userId = null;
        email = null;
        phoneNumber = null;
        firstName = null;
        attributes.clear();
    }

    public synchronized void setEmail(String email) {
        this.email = email;
    }

    public synchronized void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public synchronized void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public synchronized void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized String getEmail() {
        return email;
    }

    public synchronized String getPhoneNumber() {
        return phoneNumber;
    }

    public synchronized String getFirstName() {
        return firstName;
    }

    public synchronized Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(new HashMap<>(attributes));
    }
}
