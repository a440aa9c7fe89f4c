/*
 * Binds a LinearLayout root holding a grid RecyclerView and a HeaderView. bind() looks up
 * horizontal_item_grid_rv, then horizontal_item_more_reviews_container, and returns a binding only
 * when both are found; a miss throws a NullPointerException naming that ID. The lookups and checks
 * are the same as in ItemMoviesBinding and ItemTrailersBinding.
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

public final class ItemPosterBricksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView gridRecycler;

    @NonNull
    public final HeaderView moreReviews;

    /**
     * Same object as rootView; both refer to the root passed to bind().
     */
    @NonNull
    public final LinearLayout rootContainer;

    private ItemPosterBricksBinding(@NonNull LinearLayout rootView,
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
    public static ItemPosterBricksBinding bind(@NonNull View view) {
        int id;
        // Falling out of this labeled block means one lookup returned null; id then holds that
        // lookup's ID. When the recycler is missing, the header lookup does not run.
        missingId:
        {
            id = R.id.horizontal_item_grid_rv;
            RecyclerView gridRecycler = ViewBindings.findChildViewById(view, id);
            if (gridRecycler != null) {
                id = R.id.horizontal_item_more_reviews_container;
                HeaderView moreReviews = ViewBindings.findChildViewById(view, id);
                if (moreReviews != null) {
                    // The root is cast only here, after both children are found, so a root of the
                    // wrong type throws ClassCastException instead of the missing-view error.
                    LinearLayout rootContainer = (LinearLayout) view;

                    return new ItemPosterBricksBinding(rootContainer, gridRecycler, moreReviews,
                            rootContainer);
                }
            }
        }
        // getResourceName maps the int ID back to its name for the error text.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
