/*
 * Static setter that stores a dagger Lazy in ExplorerActivity's clickActionHandler, deferring
 * creation until first get.
 */
package com.melvonex.app.ui.activities;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ExplorerActivityMembersInjector implements MembersInjector {
    public static void injectClickActionHandler(
            ExplorerActivity instance, Lazy fieldValue) {
        instance.clickActionHandler = fieldValue;
    }
}
