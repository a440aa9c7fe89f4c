/*
 * Binds a LinearLayout-rooted empty-state view to its image, retry button and title. Each is
 * looked up by ID in that order, and a NullPointerException names the first one not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView image;

  public final MaterialButton retryButton;

  public final TextView title;

  private EmptyViewBinding(LinearLayout root, ImageView image,
      MaterialButton retryButton, TextView title) {
    this.root = root;
    this.image = image;
    this.retryButton = retryButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * FragmentBaseBinding and SeasonsEpisodesBinding call this on a child they have already found.
   * An exception raised here therefore passes straight out through their bind calls. The cast of
   * the root to LinearLayout happens only after all three lookups succeed.
   */
  public static EmptyViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view_img_iv;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.empty_view_retry_btn;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.empty_view_title_tv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, image, retryButton, title);
    }
    // Reached only through a break, so id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
