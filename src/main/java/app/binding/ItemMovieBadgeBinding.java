/*
 * Binds a badge layout made of a ConstraintLayout root with an icon ImageView and a TextView.
 * inflate() creates the layout from R.layout.item_movie_badge and hands its root to bind(). bind()
 * finds both children by ID and throws with the missing ID's resource name if either is absent.
 * Callers that already have the inflated view can call bind() on it directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMovieBadgeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeIcon;

    /**
     * Same object as rootView; bind() passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout badgeContainer;

    @NonNull
    public final TextView badgeText;

    private ItemMovieBadgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView badgeIcon,
            @NonNull ConstraintLayout badgeContainer,
            @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMovieBadgeBinding bind(@NonNull View view) {
        int id;
        // Leaving this block means a lookup returned null, and id then holds that lookup's ID,
        // which the message below reports.
        missingId:
        {
            id = R.id.image_view_item_movie_badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
            if (badgeIcon != null) {
                // Cast after the icon is found but before the text lookup, so a wrong root type
                // with an icon present throws ClassCastException even if the text view is missing.
                ConstraintLayout badgeContainer = (ConstraintLayout) view;
                id = R.id.text_view_item_movie_badge_text;
                TextView badgeText = ViewBindings.findChildViewById(view, id);
                if (badgeText != null) {
                    return new ItemMovieBadgeBinding(badgeContainer, badgeIcon, badgeContainer,
                            badgeText);
                }
            }
        }
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static ItemMovieBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the call returns the inflated root rather than the
        // parent, which is what bind() needs; attaching is then done by hand. A caller passing
        // true for attachToParent must pass a non-null parent.
        View root = inflater.inflate(R.layout.item_movie_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
