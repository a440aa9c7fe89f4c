/*
 * Opens no screen of its own. On create it reads the current usage state and finishes at once if
 * that state is blocked. Otherwise it starts DownloadCircuitActivity and then finishes, so the
 * bridge never stays on the back stack.
 */
package com.melvonex.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import debug.DebugEligibility;
import kotlin.jvm.internal.Intrinsics;
import usage.UsageState;
import usage.UsageTracker;

@AndroidEntryPoint(BaseThemedActivity.class)
public final class DownloadBridgeActivity extends Hilt_DownloadBridgeActivity {
    @Inject
    public DebugEligibility debugEligibility;
    @Inject
    public Lazy<UsageTracker> usageTracker;

    static {
        new Companion(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lazy<UsageTracker> lazy = this.usageTracker;
        if (lazy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usageTracker");
            throw null;
        }
        // Only the state value at this moment is read, so a later change to blocked does not
        // affect this launch.
        if (((UsageState) lazy.get().state.getValue()).isBlocked) {
            finish();
            return;
        }
        Intent intent = new Intent(this, DownloadCircuitActivity.class);
        startActivity(intent);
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
