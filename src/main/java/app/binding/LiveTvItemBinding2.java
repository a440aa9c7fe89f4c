/*
 * Binds a live TV item: a ConstraintLayout root holding a CardView, two ImageViews, a ProgressBar,
 * an UntouchableRecyclerView and a TextView, each found by ID. bind() checks them in a fixed
 * order: card, background image, progress bar, logo, badge recycler, title. It stops at the first
 * one missing and throws a NullPointerException that names it. The root is cast and the binding
 * built only when all six are found, so every public field is non-null afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonex.app.R;
import com.melvonex.app.widget.UntouchableRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveTvItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView backgroundCard;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ImageView logoImage;

    /**
     * The view found under live_tv_item_movie_badge_recycler_view must be an
     * UntouchableRecyclerView or a subclass; the generic result of findChildViewById is cast on
     * assignment and a view of another class throws ClassCastException.
     */
    @NonNull
    public final UntouchableRecyclerView movieBadgeRecycler;

    @NonNull
    public final TextView titleText;

    private LiveTvItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull CardView backgroundCard,
            @NonNull ImageView backgroundImage,
            @NonNull ProgressBar loadingProgress,
            @NonNull ImageView logoImage,
            @NonNull UntouchableRecyclerView movieBadgeRecycler,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backgroundCard = backgroundCard;
        this.backgroundImage = backgroundImage;
        this.loadingProgress = loadingProgress;
        this.logoImage = logoImage;
        this.movieBadgeRecycler = movieBadgeRecycler;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveTvItemBinding2 bind(@NonNull View view) {
        int id;
        // The nesting sets the lookup order. id is overwritten before each lookup, so when a check
        // fails and control leaves the block, id is that view's ID. For example, with the card and
        // background image present but no progress bar, the message names live_tv_item_loading_pb
        // and the logo, recycler and title lookups never run.
        missingId:
        {
            id = R.id.live_tv_item_background_cv;
            CardView backgroundCard = ViewBindings.findChildViewById(view, id);
            if (backgroundCard != null) {
                id = R.id.live_tv_item_background_iv;
                ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
                if (backgroundImage != null) {
                    id = R.id.live_tv_item_loading_pb;
                    ProgressBar loadingProgress = ViewBindings.findChildViewById(view, id);
                    if (loadingProgress != null) {
                        id = R.id.live_tv_item_logo_iv;
                        ImageView logoImage = ViewBindings.findChildViewById(view, id);
                        if (logoImage != null) {
                            id = R.id.live_tv_item_movie_badge_recycler_view;
                            UntouchableRecyclerView movieBadgeRecycler = ViewBindings.findChildViewById(
                                    view,
                                    id);
                            if (movieBadgeRecycler != null) {
                                id = R.id.live_tv_item_title_tv;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    // The root is cast only after all six lookups succeed, so a
                                    // missing child is always reported before a wrong root type.
                                    return new LiveTvItemBinding2((ConstraintLayout) view,
                                            backgroundCard,
                                            backgroundImage,
                                            loadingProgress,
                                            logoImage,
                                            movieBadgeRecycler,
                                            titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check reaches this point, and getResourceName turns the stored int ID into
        // a readable name for the message.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
