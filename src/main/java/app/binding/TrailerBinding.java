/*
 * Binds a trailer layout under a LinearLayout root: bind requires a FrameLayout container and a
 * cover ImageView, in that order, and passes them to a constructor that stores them in public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class TrailerBinding implements ViewBinding {
  private final LinearLayout rootView;

  @Override
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  public final ImageView coverImage;

  public final FrameLayout trailerContainer;

  /**
   * Parameters come in lookup order, container before cover, while the fields declare cover first.
   * Swapping the arguments would not compile, since the two types differ.
   */
  private TrailerBinding(LinearLayout rootView, FrameLayout trailerContainer,
      ImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.trailerContainer = trailerContainer;
  }

  public static TrailerBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.trailer_container;
      FrameLayout trailerContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailerContainer == null) {
        break missingId;
      }

      id = R.id.trailer_cover_iv;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a missing child is reported before a wrong root
      // type.
      return new TrailerBinding((LinearLayout) rootView, trailerContainer, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
