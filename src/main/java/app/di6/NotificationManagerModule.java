/*
 * Gets the system NotificationManager for a Context from
 * SystemModule.Companion.provideNotificationManager and returns it after
 * ProvisionChecks.checkProvided and a cast.
 */
package app.di6;

import android.app.NotificationManager;
import android.content.Context;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class NotificationManagerModule implements ProvisionFactory {
    public static NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) ProvisionChecks.checkProvided(SystemModule.Companion.provideNotificationManager(context));
    }
}
