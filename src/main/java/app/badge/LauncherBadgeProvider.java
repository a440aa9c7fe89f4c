/*
 * Contract for setting a numeric badge on the icon of a given launcher component; failures surface
 * as ShortcutBadgeException.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface LauncherBadgeProvider {
    void setBadgeCount(Context context, ComponentName launcherComponentName, int badgeCount) throws ShortcutBadgeException;

    List getLauncherComponents();
}
