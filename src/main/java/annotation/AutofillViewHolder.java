/*
 * Holds a View, its AutofillStateMap and the AutofillManager taken from the view's context.
 * Construction fails fast when that service is absent and marks the view as important for
 * autofill.
 */
package annotation;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillViewHolder implements UiMarker {
    private final View view;
    private final AutofillStateMap state;
    private final AutofillManager autofillManager;

    public final View getView() {
        return this.view;
    }

    public final AutofillStateMap getState() {
        return this.state;
    }

    public final AutofillManager getAutofillManager() {
        return this.autofillManager;
    }

    public AutofillViewHolder(View view, AutofillStateMap state) {
        super();
        this.view = view;
        this.state = state;
        // getSystemService returns null when no autofill manager exists; that case throws, so the
        // final field is never null.
        Object systemService = view.getContext().getSystemService(AutofillManager.class);
        if(systemService == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        } else {
            this.autofillManager = (AutofillManager)systemService;
            // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the framework includes this view.
            view.setImportantForAutofill(1);
        }
    }
}
