/*
 * Binds a poster row: a CardView root with one required ImageView, checked inline without a
 * labelled block.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class PosterItemBinding implements ViewBinding {
  private final CardView rootView;

  @Override
  public final CardView getRoot() {
    return this.rootView;
  }

  public final ImageView posterImage;

  private PosterItemBinding(CardView rootView, ImageView posterImage) {
    this.rootView = rootView;
    this.posterImage = posterImage;
  }

  public static PosterItemBinding bind(View rootView) {
    int id = R.id.poster_item_row_layout_iv;
    ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
    if (posterImage == null) {
      // The id is converted to its resource name only on failure, so the message reads Missing
      // required view with ID: followed by the package:id/poster_item_row_layout_iv name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PosterItemBinding((CardView) rootView, posterImage);
  }
}
