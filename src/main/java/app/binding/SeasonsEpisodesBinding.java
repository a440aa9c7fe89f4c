/*
 * Binds a RelativeLayout-rooted seasons screen whose layout carries the same list IDs
 * FragmentBaseBinding uses (empty and error containers, fragment_base_rv, fragment_base_swipe). It
 * also binds its own episode list, cover images, toolbar and app bar. bind looks up thirteen IDs
 * in a fixed order and builds three nested bindings from found containers. The first absent
 * top-level ID is named in a NullPointerException. Only a complete set produces an instance, with
 * root and rootView pointing at the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a view to show seasons episodes.
 */
public final class SeasonsEpisodesBinding implements ViewBinding {

    /**
     * Same RelativeLayout as rootView. Both come from casting the view passed to bind.
     */
    private final RelativeLayout root;

    /**
     * Built by EmptyViewBinding.bind from the view with ID fragment_base_empty_stub. errorView is
     * built the same way from fragment_base_error_stub.
     */
    public final EmptyViewBinding emptyView;

    public final ErrorViewBinding errorView;

    /**
     * Bound from fragment_base_rv. This is a different view from episodesRecycler, which comes
     * from fragment_seasons_episodes_rv.
     */
    public final AutofitRecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final ImageView closeImage;

    public final RecyclerView episodesRecycler;

    public final FrameLayout episodesContainer;

    public final TextView episodesTitle;

    /**
     * The Toolbar widget itself, looked up directly by ID.
     */
    public final Toolbar toolbar;

    /**
     * Nested binding produced by SeasonsToolbarBinding.bind from the view with ID
     * fragment_seasons_episodes_toolbar_layout. It is a separate view from the toolbar field.
     */
    public final SeasonsToolbarBinding toolbarLayout;

    public final ImageView gradientImage;

    public final ImageView coverImage;

    public final RelativeLayout rootView;

    public final ConstraintLayout appBar;

    private SeasonsEpisodesBinding(
            RelativeLayout root,
            EmptyViewBinding emptyView,
            ErrorViewBinding errorView,
            AutofitRecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh,
            ImageView closeImage,
            RecyclerView episodesRecycler,
            FrameLayout episodesContainer,
            TextView episodesTitle,
            Toolbar toolbar,
            SeasonsToolbarBinding toolbarLayout,
            ImageView gradientImage,
            ImageView coverImage,
            RelativeLayout rootView,
            ConstraintLayout appBar) {
        this.root = root;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.closeImage = closeImage;
        this.episodesRecycler = episodesRecycler;
        this.episodesContainer = episodesContainer;
        this.episodesTitle = episodesTitle;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.gradientImage = gradientImage;
        this.coverImage = coverImage;
        this.rootView = rootView;
        this.appBar = appBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The order is empty container, error container, base list and swipe, episode views, toolbar
     * and its nested layout, cover images, root cast, and finally the app bar. A failure at any
     * step stops all later steps.
     */
    public static SeasonsEpisodesBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.fragment_base_empty_stub;
            View emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }
            // If the empty container lacks one of its own children, the exception comes from
            // EmptyViewBinding.bind, and the lookups after this point never run.
            EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

            id = R.id.fragment_base_error_stub;
            View errorView = ViewBindings.findChildViewById(view, id);
            if (errorView == null) {
                break missingId;
            }
            ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

            id = R.id.fragment_base_rv;
            // The cast requires an AutofitRecyclerView under this ID. A plain RecyclerView here
            // throws ClassCastException rather than counting as missing.
            AutofitRecyclerView recyclerView = (AutofitRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_base_swipe;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_episodes_close_iv;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_episodes_rv;
            RecyclerView episodesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (episodesRecycler == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_episodes_rv_container;
            FrameLayout episodesContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (episodesContainer == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_episodes_title_tv;
            TextView episodesTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (episodesTitle == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_episodes_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_episodes_toolbar_layout;
            // Kept as a plain View and handed to SeasonsToolbarBinding.bind, which decides what it
            // must contain.
            View toolbarLayout = ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            SeasonsToolbarBinding binding_toolbarLayout = SeasonsToolbarBinding.bind(toolbarLayout);

            id = R.id.fragment_seasons_list_cover_gradient_iv;
            ImageView gradientImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (gradientImage == null) {
                break missingId;
            }

            id = R.id.fragment_seasons_list_cover_iv;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }

            // The cast runs only after the cover images are found. A wrong root type is therefore
            // reported after any earlier missing ID but before a missing app bar.
            RelativeLayout rootView = (RelativeLayout) view;

            id = R.id.seasons_fragment_appbar;
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }

            // view is cast once more for the root argument, giving the same object as rootView.
            return new SeasonsEpisodesBinding(
                    (RelativeLayout) view,
                    binding_emptyView,
                    binding_errorView,
                    recyclerView,
                    swipeRefresh,
                    closeImage,
                    episodesRecycler,
                    episodesContainer,
                    episodesTitle,
                    toolbar,
                    binding_toolbarLayout,
                    gradientImage,
                    coverImage,
                    rootView,
                    appBar);
        }
        // id holds the last top-level ID tried. Failures inside the three nested bind calls never
        // reach here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
