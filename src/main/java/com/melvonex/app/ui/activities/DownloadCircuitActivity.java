/*
 * Circuit-based download screen whose fields Hilt fills before use. The error formatter and debug
 * eligibility are exposed through getters that fail fast while null and setters that replace them.
 * screenContent builds the composable content.
 */
package com.melvonex.app.ui.activities;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.state.ErrorMapper;
import app.device.ActivityNavigator;

import com.google.android.gms.analytics.Tracker;
import com.slack.circuit.foundation.Circuit;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import debug.DebugEligibility;
import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint(BaseCircuitActivity.class)
public final class DownloadCircuitActivity extends Hilt_DownloadCircuitActivity {
    public static final int STABILITY;
    @Inject
    public Lazy<ErrorMapper> errorFormatter;
    @Inject
    public Lazy<DebugEligibility> debugEligibility;
    @Inject
    public Circuit navigator;
    @Inject
    public Lazy<ActivityNavigator> activityNavigator;
    @Inject
    public Tracker tracker;

    static {
        STABILITY = 0;
    }

    @Override
    public final Lazy getDebugEligibility() {
        Lazy<DebugEligibility> debugEligibility = this.debugEligibility;
        if (debugEligibility == null) {
            // Kotlin's uninitialized-property exception signals that injection has not run, and
            // throw null keeps the method from returning null.
            Intrinsics.throwUninitializedPropertyAccessException("debugEligibility");
            throw null;
        }
        return debugEligibility;
    }

    @Override
    public final Lazy getErrorFormatter() {
        Lazy<ErrorMapper> errorFormatter = this.errorFormatter;
        if (errorFormatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorFormatter");
            throw null;
        }
        return errorFormatter;
    }

    @Override
    public final ComposableLambda screenContent() {
        CircuitLambda content = new CircuitLambda(this, 1);
        // The Compose runtime identifies this lambda by the fixed key 1814150653, and true marks
        // it as tracked so recomposition can follow changes to it. A new CircuitLambda bound to
        // this activity is created on each call.
        return ComposableLambdaKt.composableLambdaInstance(1814150653, true, content);
    }

    @Override
    public final void setDebugEligibility(Lazy debugEligibility) {
        this.debugEligibility = debugEligibility;
    }

    @Override
    public final void setErrorFormatter(Lazy errorFormatter) {
        this.errorFormatter = errorFormatter;
    }
}
