/*
 * Stateless singleton that passes each call straight to the matching method on an AutofillValue or
 * ViewStructure, so callers reach these platform autofill APIs through one object. Each forwarding
 * method is marked @DoNotInline and @RequiresApi and keeps no state between calls.
 */
package annotation;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import compat.DoNotInline;
import compat.RequiresApi;

import nullness.NotNull;
import nullness.Nullable;

public final class AutofillHelper {
    /**
     * The only instance; the constructor is private, so callers go through this field.
     */
    public static final AutofillHelper INSTANCE = new AutofillHelper();

    @DoNotInline
    @RequiresApi
    public final boolean isDate(@NotNull AutofillValue value) {
        return value.isDate();
    }

    @DoNotInline
    @RequiresApi
    public final boolean isList(@NotNull AutofillValue value) {
        return value.isList();
    }

    @DoNotInline
    @RequiresApi
    public final boolean isText(@NotNull AutofillValue value) {
        return value.isText();
    }

    @DoNotInline
    @RequiresApi
    public final boolean isToggle(@NotNull AutofillValue value) {
        return value.isToggle();
    }

    @DoNotInline
    @RequiresApi
    public final void setAutofillHints(@NotNull ViewStructure structure, @NotNull String[] hints) {
        structure.setAutofillHints(hints);
    }

    /**
     * Gives the structure an id built from the parent's AutofillId plus a virtual child id, for
     * nodes that are not real Views.
     */
    @DoNotInline
    @RequiresApi
    public final void setAutofillId(@NotNull ViewStructure structure, @NotNull AutofillId parent, int virtualId) {
        structure.setAutofillId(parent, virtualId);
    }

    @DoNotInline
    @RequiresApi
    public final void setAutofillType(@NotNull ViewStructure structure, int autofillType) {
        structure.setAutofillType(autofillType);
    }

    /**
     * Returns whatever the structure reports, which may be null.
     */
    @Nullable
    @DoNotInline
    @RequiresApi
    public final AutofillId getAutofillId(@NotNull ViewStructure structure) {
        return structure.getAutofillId();
    }

    /**
     * Check isText first: the platform getter throws IllegalStateException for a value that is not
     * text.
     */
    @NotNull
    @DoNotInline
    @RequiresApi
    public final CharSequence getTextValue(@NotNull AutofillValue value) {
        return value.getTextValue();
    }

    private AutofillHelper() {
    }
}
