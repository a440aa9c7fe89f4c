/*
 * Binds an episode item whose root ConstraintLayout is exposed twice, as getRoot() and as
 * container. bind finds five required children (hd icon, thumbnail, title, watched icon and watch
 * progress), stops at the first null, and reports that id by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MovieEpisodeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public final ImageView hdImage;

  public final ShapeableImageView thumbImage;

  public final TextView titleText;

  public final ImageView watchedImage;

  public final ProgressBar watchProgress;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  public final ConstraintLayout container;

  private MovieEpisodeItemBinding(ConstraintLayout rootView, ImageView hdImage,
      ConstraintLayout container, ShapeableImageView thumbImage,
      TextView titleText, ImageView watchedImage,
      ProgressBar watchProgress) {
    this.rootView = rootView;
    this.hdImage = hdImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.watchedImage = watchedImage;
    this.watchProgress = watchProgress;
    this.container = container;
  }

  public static MovieEpisodeItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.item_movie_hd_iv;
      ImageView hdImage = ViewBindings.findChildViewById(rootView, id);
      if (hdImage == null) {
        break missingId;
      }

      // The cast comes after the hd lookup. So a root that lacks item_movie_hd_iv and is also not
      // a ConstraintLayout throws NullPointerException, not ClassCastException. A wrong root type
      // that does have that child fails here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_movie_thumb_iv;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.item_movie_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.other_episodes_is_watched_iv;
      ImageView watchedImage = ViewBindings.findChildViewById(rootView, id);
      if (watchedImage == null) {
        break missingId;
      }

      id = R.id.other_episodes_watch_pb;
      ProgressBar watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same reference, passed as
      // rootView and as container.
      return new MovieEpisodeItemBinding((ConstraintLayout) rootView, hdImage, container,
          thumbImage, titleText, watchedImage, watchProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
