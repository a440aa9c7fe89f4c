// Stand-in for the Surtur push SDK's (OneSignal 4.x fork) bundled ShortcutBadger exception, which can't be had.
package com.onesignal.shortcutbadger;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }
}
