/*
 * Binds a trailer poster card: bind requires a background ImageView and a badge
 * UntouchableRecyclerView under a CardView root, checking them in that order. A null from either
 * lookup breaks out of the labelled block, and the shared id is turned into the exception message.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.melvonex.app.widget.UntouchableRecyclerView;

public final class PosterTrailerBinding implements ViewBinding {
  private final CardView rootView;

  @Override
  public final CardView getRoot() {
    return this.rootView;
  }

  public final ImageView backgroundImage;

  public final UntouchableRecyclerView recyclerView;

  private PosterTrailerBinding(CardView rootView, ImageView backgroundImage,
      UntouchableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.recyclerView = recyclerView;
  }

  public static PosterTrailerBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.poster_trailer_background_iv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.poster_trailer_movie_badge_recycler_view;
      UntouchableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The CardView cast runs only once both children are found, so a wrong root type does not
      // hide a missing child.
      return new PosterTrailerBinding((CardView) rootView, backgroundImage, recyclerView);
    }
    // id holds poster_trailer_movie_badge_recycler_view here only when the background lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
