/*
 * Binds a toolbar made of a LinearLayout root with a menu ImageView and a title TextView. bind()
 * looks up the menu icon, casts the root, then looks up the title. It returns a binding only when
 * both views exist, and otherwise throws with the missing ID's name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeasonsToolbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView menuIcon;

    /**
     * Same object as rootView; bind() passes the cast root for both.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView titleText;

    private SeasonsToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView menuIcon,
            @NonNull LinearLayout contentContainer,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeasonsToolbarBinding bind(@NonNull View view) {
        int id;
        // Leaving this block means a lookup returned null, with id still set to that lookup's ID.
        // For example, if the menu icon is found but the title is not, the message names
        // toolbar_title_tv.
        missingId:
        {
            id = R.id.action_bar_menu;
            ImageView menuIcon = ViewBindings.findChildViewById(view, id);
            if (menuIcon != null) {
                // Cast between the two lookups, so a root of the wrong type with a menu icon
                // present throws ClassCastException even if the title is missing.
                LinearLayout contentContainer = (LinearLayout) view;
                id = R.id.toolbar_title_tv;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    return new SeasonsToolbarBinding(contentContainer, menuIcon, contentContainer,
                            titleText);
                }
            }
        }
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
