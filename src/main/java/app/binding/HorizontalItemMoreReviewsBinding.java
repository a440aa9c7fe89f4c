/*
 * Binds a LinearLayout root that holds a HeaderView and a RecyclerView, each found by ID. bind()
 * looks up the header first and then the recycler, and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException that names the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;
import com.melvonex.app.widget.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalItemMoreReviewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderView moreReviews;

    /**
     * Same object as rootView: both come from casting the root view passed to bind().
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView liveGridRecycler;

    private HorizontalItemMoreReviewsBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderView moreReviews,
            @NonNull LinearLayout contentContainer,
            @NonNull RecyclerView liveGridRecycler) {
        this.rootView = rootView;
        this.moreReviews = moreReviews;
        this.contentContainer = contentContainer;
        this.liveGridRecycler = liveGridRecycler;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalItemMoreReviewsBinding bind(@NonNull View view) {
        int id;
        // Every failed check falls out of this labeled block to the throw below, with id still
        // holding the ID being looked up. For example, if the header is found but the recycler is
        // missing, id is horizontal_live_item_grid_rv when the message is built.
        missingId:
        {
            id = R.id.horizontal_item_more_reviews_container;
            HeaderView moreReviews = ViewBindings.findChildViewById(view, id);
            if (moreReviews != null) {
                // The cast runs only after the header is found, so a root of the wrong type with
                // no header reports the missing ID, not a ClassCastException.
                LinearLayout contentContainer = (LinearLayout) view;
                id = R.id.horizontal_live_item_grid_rv;
                RecyclerView liveGridRecycler = ViewBindings.findChildViewById(view, id);
                if (liveGridRecycler != null) {
                    return new HorizontalItemMoreReviewsBinding((LinearLayout) view, moreReviews,
                            contentContainer, liveGridRecycler);
                }
            }
        }
        // Reached only when a lookup returned null.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
