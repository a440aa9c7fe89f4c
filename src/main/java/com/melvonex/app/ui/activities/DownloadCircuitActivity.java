package com.melvonex.app.ui.activities;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.ActivityNavigator;
import unnamed.BaseCircuitActivity;
import unnamed.CircuitLambda;
import unnamed.ComposableLambda;
import unnamed.DebugEligibility;
import unnamed.Equality;
import unnamed.ErrorFormatter;
import unnamed.Navigator;
import unnamed.ScreenContent;
import unnamed.Tracker;

/**
 * Download screen; it is reached through the bridge activity, which applies the usage check first.
 */
public final class DownloadCircuitActivity extends BaseCircuitActivity {
    public static final int STABILITY;
    @Inject
    public Lazy<ErrorFormatter> errorFormatter;
    @Inject
    public Lazy<DebugEligibility> debugEligibility;
    @Inject
    public Navigator navigator;
    @Inject
    public Lazy<ActivityNavigator> activityNavigator;
    @Inject
    public Tracker tracker;

    static {
        STABILITY = 0;
    }

    @Override
    public final Lazy getDebugEligibility() {
        // A null value means injection has not run, so the access fails loudly instead of
        // returning null.
        Lazy<DebugEligibility> debugEligibility = this.debugEligibility;
        if (debugEligibility == null) {
            Equality.throwUninitialized("debugEligibility");
            throw null;
        }
        return debugEligibility;
    }

    @Override
    public final Lazy getErrorFormatter() {
        Lazy<ErrorFormatter> errorFormatter = this.errorFormatter;
        if (errorFormatter == null) {
            Equality.throwUninitialized("errorFormatter");
            throw null;
        }
        return errorFormatter;
    }

    @Override
    public final ScreenContent screenContent() {
        // The second argument selects the download body in the shared lambda class; changing it
        // shows a different screen.
        CircuitLambda content = new CircuitLambda(this, 1);
        return new ComposableLambda(content, true, 1814150653);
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
