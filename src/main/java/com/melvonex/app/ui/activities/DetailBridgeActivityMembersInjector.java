/*
 * Static setter that writes a DebugEligibility straight into DetailBridgeActivity's
 * debugEligibility field.
 */
package com.melvonex.app.ui.activities;

import debug.DebugEligibility;

import dagger.MembersInjector;

public abstract class DetailBridgeActivityMembersInjector implements MembersInjector {
    public static void injectDebugEligibility(
            DetailBridgeActivity instance, DebugEligibility fieldValue) {
        instance.debugEligibility = fieldValue;
    }
}
