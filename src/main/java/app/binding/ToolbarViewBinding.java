/*
 * Binds a LinearLayout-rooted toolbar to its navigation icon and title. The root type is checked
 * first, then each child is looked up by ID, and the first one not found is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout rootView;

  public final ImageView navIcon;

  public final TextView title;

  private ToolbarViewBinding(LinearLayout root, LinearLayout rootView, ImageView navIcon,
      TextView title) {
    this.root = root;
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ToolbarViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before either lookup, so a root of the wrong type fails with ClassCastException
      // before any child is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar_view_nav_iv;
      ImageView navIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_view_title_tv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the same cast reference as both root and rootView, so the two fields are always the
      // same object.
      return new ToolbarViewBinding(rootView_, rootView_, navIcon, title);
    }
    // id is the navigation icon ID or the title ID, whichever lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
