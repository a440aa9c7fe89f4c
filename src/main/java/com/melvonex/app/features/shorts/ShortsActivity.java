/*
 * Compose-based shorts screen. Its injected error formatter and debug eligibility are exposed
 * through overridden getters and setters, and screenContent supplies its content. The companion
 * builds the launch intent with the movie uid, title and bottom-sheet flag, and always sets the
 * grid flag to false.
 */
package com.melvonex.app.features.shorts;

import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.ComposeActivity;
import unnamed.DebugEligibility;
import unnamed.Equality;
import unnamed.ErrorFormatter;
import unnamed.Navigator;
import unnamed.ComposableLambda;
import unnamed.ScreenContent;
import unnamed.ScreenLambda;

public final class ShortsActivity extends ComposeActivity {
    public static final Companion Companion = new Companion(0);

    @Inject
    public Navigator navigator;
    @Inject
    public Lazy<ErrorFormatter> errorFormatter;
    @Inject
    public Lazy<DebugEligibility> debugEligibility;

    @Override
    public final Lazy getDebugEligibility() {
        Lazy<DebugEligibility> debugEligibility = this.debugEligibility;
        // A null field means injection has not filled it yet. The throw null stops the method from
        // falling through and returning null, even if the helper call returns normally.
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
        // A new content lambda bound to this activity is built on every call and wrapped with a
        // fixed integer key.
        ScreenLambda content = new ScreenLambda(this, 13);
        return new ComposableLambda(content, true, 2001770188);
    }

    @Override
    public final void setDebugEligibility(Lazy debugEligibility) {
        this.debugEligibility = debugEligibility;
    }

    @Override
    public final void setErrorFormatter(Lazy errorFormatter) {
        this.errorFormatter = errorFormatter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }

        public static Intent createIntent(Companion companion, Context context, String movieUid, String sortsTitle, boolean showBottomSheet) {
            // A null movieUid or sortsTitle is stored as a null String extra rather than left out,
            // and is_grid_arg is always false.
            Intent putExtra = new Intent(context, ShortsActivity.class).putExtra("is_grid_arg", false).putExtra("movie_uid_arg", movieUid).putExtra("sorts_title_arg", sortsTitle).putExtra("show_bottom_sheet_arg", showBottomSheet);
            return putExtra;
        }
    }
}
