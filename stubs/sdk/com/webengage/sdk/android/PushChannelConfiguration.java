// Stand-in for the WebEngage SDK's push channel configuration, which Maven Central does not serve: holds the channel values set on its builder.
package com.webengage.sdk.android;

/**
 * Builder collects channel values and build() copies them into an immutable configuration; unset
 * fields default to no name (null), no vibration, NotificationManager.IMPORTANCE_DEFAULT
 * importance and Notification.VISIBILITY_PRIVATE lock-screen visibility, and no setter checks its
 * argument.
 */
public final class PushChannelConfiguration {

    private final String notificationChannelName;
    private final boolean notificationChannelVibration;
    private final int notificationChannelImportance;
    private final int notificationChannelLockScreenVisibility;

    private PushChannelConfiguration(Builder builder) {
        notificationChannelName = builder.name;
        notificationChannelVibration = builder.vibration;
        notificationChannelImportance = builder.importance;
        notificationChannelLockScreenVisibility = builder.lockScreenVisibility;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public boolean isNotificationChannelVibration() {
        return notificationChannelVibration;
    }

    public int getNotificationChannelImportance() {
        return notificationChannelImportance;
    }

    public int getNotificationChannelLockScreenVisibility() {
        return notificationChannelLockScreenVisibility;
    }

    public static final class Builder {
        private String name;
        private boolean vibration;
        private int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
        private int lockScreenVisibility = android.app.Notification.VISIBILITY_PRIVATE;

        public Builder setNotificationChannelName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNotificationChannelVibration(boolean vibration) {
            this.vibration = vibration;
            return this;
        }

        public Builder setNotificationChannelImportance(int importance) {
            this.importance = importance;
            return this;
        }

        public Builder setNotificationChannelLockScreenVisibility(int visibility) {
            this.lockScreenVisibility = visibility;
            return this;
        }

        public PushChannelConfiguration build() {
            return new PushChannelConfiguration(this);
        }
    }
}
