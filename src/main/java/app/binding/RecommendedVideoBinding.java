/*
 * Binds a ConstraintLayout root containing a single RecyclerView found by ID, throwing a
 * NullPointerException that names the ID when it is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendedVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecommendedVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendedVideoBinding bind(@NonNull View view) {
        int id = R.id.recommended_video_view_rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        // The null check comes before the cast, so a missing RecyclerView is reported by its ID;
        // only when it is present can a root that is not a ConstraintLayout fail the cast with
        // ClassCastException.
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RecommendedVideoBinding((ConstraintLayout) view, recyclerView);
    }
}
