/*
 * Binds a player toolbar: a ConstraintLayout root holding a back container with its icon, a replay
 * container with its icon and text, and a title TextView. bind() casts the root first, then looks
 * up the six children in that order. It returns a binding only when all six are present, and
 * otherwise throws with the name of the first missing ID. The root is exposed twice, through
 * getRoot() and through rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerToolbarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same object as rootView; bind() passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view found under player_toolbar_view_back_container, which must be a LinearLayout
     * or the assignment in bind() throws ClassCastException.
     */
    @NonNull
    public final LinearLayout backButton;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout playerToolbarViewReplayContainer;

    @NonNull
    public final ImageView replayIcon;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView titleText;

    private PlayerToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout backButton,
            @NonNull ImageView backIcon,
            @NonNull LinearLayout playerToolbarViewReplayContainer,
            @NonNull ImageView replayIcon,
            @NonNull TextView replayText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.backIcon = backIcon;
        this.playerToolbarViewReplayContainer = playerToolbarViewReplayContainer;
        this.replayIcon = replayIcon;
        this.replayText = replayText;
        this.titleText = titleText;
    }

    @NonNull
    public static PlayerToolbarBinding bind(@NonNull View view) {
        // Unlike the other bindings in this package, this cast runs before any lookup, so a root
        // that is not a ConstraintLayout throws ClassCastException even when children are missing.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id;
        // id is reassigned before each of the six lookups. When one returns null, control leaves
        // this block with id naming that view. If the back icon is missing, for example, the
        // message names player_toolbar_view_back_iv and the replay and title lookups are skipped.
        missingId:
        {
            id = R.id.player_toolbar_view_back_container;
            LinearLayout backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.player_toolbar_view_back_iv;
                ImageView backIcon = ViewBindings.findChildViewById(view, id);
                if (backIcon != null) {
                    id = R.id.player_toolbar_view_replay_container;
                    LinearLayout playerToolbarViewReplayContainer = ViewBindings.findChildViewById(view, id);
                    if (playerToolbarViewReplayContainer != null) {
                        id = R.id.player_toolbar_view_replay_iv;
                        ImageView replayIcon = ViewBindings.findChildViewById(view, id);
                        if (replayIcon != null) {
                            id = R.id.player_toolbar_view_replay_tv;
                            TextView replayText = ViewBindings.findChildViewById(view, id);
                            if (replayText != null) {
                                id = R.id.player_toolbar_view_title_tv;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    // The same cast root fills both rootView and rootLayout.
                                    return new PlayerToolbarBinding(rootLayout, rootLayout,
                                            backButton,
                                            backIcon,
                                            playerToolbarViewReplayContainer,
                                            replayIcon,
                                            replayText,
                                            titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
