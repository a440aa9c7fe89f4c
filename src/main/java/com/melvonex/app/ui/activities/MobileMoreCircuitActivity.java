/*
 * Circuit-based "more" screen opened with a tag id, url, title and grid cell count as intent
 * extras. The companion writes those extras, and each of the four ArgLazy fields is built from an
 * ArgLambda bound to this activity. onCreate finishes the activity when neither a tag id nor a
 * title is present. The error formatter and debug eligibility follow the same pattern of fail-fast
 * getters and plain setters.
 */
package com.melvonex.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.ArgLambda;
import unnamed.ArgLazy;
import unnamed.BaseMoreCircuitActivity;
import unnamed.ComposableLambda;
import unnamed.ContentRepository;
import unnamed.DebugEligibility;
import unnamed.Equality;
import unnamed.ErrorFormatter;
import unnamed.MoreCircuitLambda;
import unnamed.Navigator;
import unnamed.ScreenContent;
import unnamed.Tracker;

public final class MobileMoreCircuitActivity extends BaseMoreCircuitActivity {
    public static final Companion Companion = new Companion(0);
    public final ArgLazy gridCellsCount;
    public final ArgLazy tagIdArg;
    public final ArgLazy titleArg;
    /**
     * Unlike the other three, this field is set by its field initializer, which Java runs before
     * the constructor body.
     */
    public final ArgLazy urlArg = new ArgLazy(new ArgLambda(this, 0));

    @Inject
    public Lazy<ErrorFormatter> errorFormatter;
    @Inject
    public Lazy<DebugEligibility> debugEligibility;
    @Inject
    public Navigator navigator;
    @Inject
    public Lazy<ContentRepository> titleProvider;
    @Inject
    public Tracker tracker;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }

        // mask bits 2, 4 and 16 mark the url, tag id and cell count as left at their defaults
        public static Intent createIntent$default(Companion companion, Context context, String str, String str2, String str3, Integer num, int i) {
            // For example, mask 18 sets bits 2 and 16, so the url and cell count become null while
            // the tag id and title are kept. Mask 6 nulls the url and tag id instead. The mask
            // never clears the title.
            if ((i & 2) != 0) {
                str = null;
            }
            String str4 = (i & 4) != 0 ? null : str2;
            if ((i & 16) != 0) {
                num = null;
            }
            // Each extra is written even when null. The Integer count resolves to the Serializable
            // overload of putExtra, so a null count is stored without unboxing.
            Intent putExtra = new Intent(context, MobileMoreCircuitActivity.class).putExtra("tag_id_arg", str4).putExtra("url_arg", str).putExtra("title_arg", str3).putExtra("grid_cells_count_arg", num);
            return putExtra;
        }
    }

    public MobileMoreCircuitActivity() {
        ArgLambda stringKey = new ArgLambda(this, 1);
        this.tagIdArg = new ArgLazy(stringKey);
        ArgLambda stringKey2 = new ArgLambda(this, 2);
        this.titleArg = new ArgLazy(stringKey2);
        ArgLambda intKey = new ArgLambda(this, 3);
        this.gridCellsCount = new ArgLazy(intKey);
    }

    @Override
    public final Lazy getDebugEligibility() {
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A url alone is not enough: the activity stays open only when the tag id or the title is
        // non-null. These values are read after super.onCreate.
        if (((String) this.tagIdArg.getValue()) != null || ((String) this.titleArg.getValue()) != null) {
            return;
        }
        finish();
    }

    @Override
    public final ScreenContent screenContent() {
        MoreCircuitLambda content = new MoreCircuitLambda(this, 24);
        return new ComposableLambda(content, true, 1647442269);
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
