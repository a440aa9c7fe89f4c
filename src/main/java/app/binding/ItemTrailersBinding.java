/*
 * Binds a LinearLayout root holding a grid RecyclerView and a HeaderView, each found by ID. bind()
 * checks the recycler first and the header second. It builds the binding only if both are present,
 * and otherwise throws with the name of the first missing ID. ItemMoviesBinding and
 * ItemPosterBricksBinding check the same IDs in the same order.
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

public final class ItemTrailersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView gridRecycler;

    @NonNull
    public final HeaderView moreReviews;

    /**
     * Same object as rootView, set from one cast of the root.
     */
    @NonNull
    public final LinearLayout rootContainer;

    private ItemTrailersBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView gridRecycler,
            @NonNull HeaderView moreReviews,
            @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.gridRecycler = gridRecycler;
        this.moreReviews = moreReviews;
        this.rootContainer = rootContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrailersBinding bind(@NonNull View view) {
        int id;
        // id is overwritten before each lookup, so when a check fails and control leaves this
        // block, id is the ID that was not found, and the throw below names it.
        missingId:
        {
            id = R.id.horizontal_item_grid_rv;
            RecyclerView gridRecycler = ViewBindings.findChildViewById(view, id);
            if (gridRecycler != null) {
                id = R.id.horizontal_item_more_reviews_container;
                HeaderView moreReviews = ViewBindings.findChildViewById(view, id);
                if (moreReviews != null) {
                    // Cast after both lookups succeed, so the root type is checked last.
                    LinearLayout rootContainer = (LinearLayout) view;

                    return new ItemTrailersBinding(rootContainer, gridRecycler, moreReviews,
                            rootContainer);
                }
            }
        }
        // Reached only through a failed lookup.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
