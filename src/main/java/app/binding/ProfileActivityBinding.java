/*
 * Gives typed access to the app bar, main frame container and toolbar inside a LinearLayout root.
 * bind finds the three children by ID, app bar first. It returns a filled instance, or throws
 * naming the first ID that has no view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ProfileActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set from the constructor's appBar argument, which bind finds by R.id.appbar_container.
   */
  public final AppBarLayout appbarContainer;

  public final FrameLayout mainFrameContainer;

  /**
   * The root view itself, so it is the same object getRoot returns.
   */
  public final LinearLayout contentLayout;

  public final Toolbar profileToolbar;

  private ProfileActivityBinding(LinearLayout rootView, AppBarLayout appBar,
      FrameLayout mainFrameContainer, LinearLayout contentLayout, Toolbar profileToolbar) {
    this.rootView = rootView;
    this.appbarContainer = appBar;
    this.mainFrameContainer = mainFrameContainer;
    this.contentLayout = contentLayout;
    this.profileToolbar = profileToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_container;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.main_frame_container;
      FrameLayout mainFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameContainer == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a root that is not a LinearLayout throws
      // ClassCastException here once both have been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.profile_toolbar;
      Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      return new ProfileActivityBinding((LinearLayout) rootView, appBar, mainFrameContainer,
          contentLayout, profileToolbar);
    }
    // Example: with no profile_toolbar child, id holds R.id.profile_toolbar when the break fires,
    // and the message ends with id/profile_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
