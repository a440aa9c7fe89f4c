package com.melvonex.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.BaseBridgeActivity;
import unnamed.DebugEligibility;
import unnamed.Equality;
import unnamed.UsageState;
import unnamed.UsageTracker;

/**
 * Short-lived entry point that forwards to the download screen unless usage is blocked, and always
 * finishes itself.
 */
public final class DownloadBridgeActivity extends BaseBridgeActivity {
    @Inject
    public DebugEligibility debugEligibility;
    @Inject
    public Lazy<UsageTracker> usageTracker;

    static {
        new Companion(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lazy<UsageTracker> lazy = this.usageTracker;
        if (lazy == null) {
            Equality.throwUninitialized("usageTracker");
            throw null;
        }
        // Reads the current state snapshot once; a later change to the blocked flag does not
        // affect this launch.
        if (((UsageState) lazy.get().state.flow.getValue()).isBlocked) {
            // When blocked, closes with no replacement, so the user lands back where they came
            // from.
            finish();
            return;
        }
        Intent intent = new Intent(this, DownloadCircuitActivity.class);
        startActivity(intent);
        // Finishing after the start keeps this bridge off the back stack.
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
