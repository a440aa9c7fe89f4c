/*
 * Holds typed references to a loading layout: a LinearLayout root that contains a
 * CircularProgressIndicator. bind() finds the indicator by ID under the given root, casts the root
 * to LinearLayout and builds the binding, after which every public field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    /**
     * Same object as rootView, because bind() passes the cast root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout contentContainer;

    private ActionLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.contentContainer = contentContainer;
    }

    /**
     * Returns the same object as getRoot().
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionLoadingBinding bind(@NonNull View view) {
        int id = R.id.action_loading_progress;
        CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(view, id);
        // The lookup runs before the cast, so a missing indicator is reported by its ID even when
        // the root is not a LinearLayout; with the indicator present, a root of another type
        // throws ClassCastException instead.
        if (loadingIndicator != null) {
            LinearLayout contentContainer = (LinearLayout) view;

            return new ActionLoadingBinding(contentContainer, loadingIndicator, contentContainer);
        }
        // getResourceName turns the int ID back into its resource name, so the message names the
        // missing view rather than a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
