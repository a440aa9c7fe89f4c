/*
 * Singleton AutofillManager.AutofillCallback that a caller attaches to, and later detaches from,
 * the AutofillManager held by an AutofillViewHolder; register and unregister should be paired on
 * the same holder.
 */
package annotation;

import android.view.View;
import android.view.autofill.AutofillManager;

import compat.RequiresApi;

import nullness.NotNull;

public final class AutofillListener extends AutofillManager.AutofillCallback {
    public static final AutofillListener INSTANCE = new AutofillListener();

    @androidx.compose.ui.h_2
    @RequiresApi
    public final void register(@NotNull AutofillViewHolder holder) {
        holder.getAutofillManager().registerCallback((AutofillManager.AutofillCallback)this);
    }

    @androidx.compose.ui.h_2
    @RequiresApi
    public final void unregister(@NotNull AutofillViewHolder holder) {
        holder.getAutofillManager().unregisterCallback((AutofillManager.AutofillCallback)this);
    }

    /**
     * Adds no handling of its own; each event goes straight to the base class.
     */
    @Override
    public void onAutofillEvent(View view, int virtualId, int event) {
        super.onAutofillEvent(view, virtualId, event);
    }

    private AutofillListener() {
    }
}
