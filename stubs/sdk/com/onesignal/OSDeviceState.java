// Stand-in for the Surtur push SDK's (OneSignal 4.x fork) device state, which can't be had.
package com.onesignal;

public final class OSDeviceState {

    /** The player id the push server assigns on registration; this stand-in never registers, so OneSignal gives null. */
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
