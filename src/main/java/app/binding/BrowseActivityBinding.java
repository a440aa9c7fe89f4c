/*
 * Gives typed access to the frame, the toolbar and an included toolbar layout inside a
 * CoordinatorLayout root. bind looks up each required child by ID in a fixed order and wraps the
 * included layout in its own binding. It then either returns a filled instance or throws an
 * exception naming the first ID it did not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class BrowseActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * Same object as rootView, since both come from casting the root view passed to bind.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final MovieInfoToolbarBinding toolbarLayout;

  private BrowseActivityBinding(CoordinatorLayout rootView, FrameLayout frameLayout,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar,
      MovieInfoToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BrowseActivityBinding bind(View rootView) {
    int id;
    // Any break leaves this labeled block and skips the return. Control then reaches the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.browse_activity_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.browse_activity_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.browse_activity_toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      MovieInfoToolbarBinding binding_toolbarLayout = MovieInfoToolbarBinding.bind(toolbarLayout);

      return new BrowseActivityBinding((CoordinatorLayout) rootView, frameLayout, coordinatorLayout,
          toolbar, binding_toolbarLayout);
    }
    // Example: with no toolbar child, id is R.id.browse_activity_toolbar, so the message ends with
    // that resource's name, id/browse_activity_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
