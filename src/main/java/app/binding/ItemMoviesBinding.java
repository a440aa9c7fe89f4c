/*
 * Binds a LinearLayout root holding a grid RecyclerView and a HeaderView, found by ID. bind()
 * checks the recycler, then the header, and casts the root only when both exist; otherwise it
 * throws naming the first missing ID. It looks up the same two IDs as ItemPosterBricksBinding and
 * ItemTrailersBinding, so all three bind() methods accept the same view tree.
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

public final class ItemMoviesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView gridRecycler;

    @NonNull
    public final HeaderView moreReviews;

    /**
     * Same object as rootView, because the single cast root is passed for both.
     */
    @NonNull
    public final LinearLayout rootContainer;

    private ItemMoviesBinding(@NonNull LinearLayout rootView,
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
    public static ItemMoviesBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so the throw below reports whichever lookup failed:
        // horizontal_item_grid_rv if the recycler is absent,
        // horizontal_item_more_reviews_container if only the header is.
        missingId:
        {
            id = R.id.horizontal_item_grid_rv;
            RecyclerView gridRecycler = ViewBindings.findChildViewById(view, id);
            if (gridRecycler != null) {
                id = R.id.horizontal_item_more_reviews_container;
                HeaderView moreReviews = ViewBindings.findChildViewById(view, id);
                if (moreReviews != null) {
                    // The cast follows both lookups, so a wrong root type is reported only once
                    // both children are found.
                    LinearLayout rootContainer = (LinearLayout) view;

                    return new ItemMoviesBinding(rootContainer, gridRecycler, moreReviews,
                            rootContainer);
                }
            }
        }
        // Converts the int ID into its resource name for the message.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
