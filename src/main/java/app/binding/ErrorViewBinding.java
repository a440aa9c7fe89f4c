/*
 * Binds a LinearLayout-rooted error view to its description, image, retry button and title, with a
 * second public field pointing at the root. Lookups run in a fixed order, and the first absent ID
 * is named in a NullPointerException.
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

public final class ErrorViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView description;

  public final ImageView image;

  /**
   * Same object as root. Both are the view passed to bind, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public final MaterialButton retryButton;

  public final TextView title;

  private ErrorViewBinding(LinearLayout root, TextView description,
      ImageView image, LinearLayout rootView,
      MaterialButton retryButton, TextView title) {
    this.root = root;
    this.description = description;
    this.image = image;
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the description and image, casts the root, then looks up the retry button and title,
   * stopping at the first view that is absent.
   */
  public static ErrorViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.error_view_description_tv;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_view_img_iv;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing description or image is reported before the root
      // type is checked, while a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.error_view_retry_btn;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.error_view_title_tv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ErrorViewBinding((LinearLayout) rootView, description, image, rootView_,
          retryButton, title);
    }
    // id names whichever of the four lookups found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
