/*
 * Binds a movie card item built from eight required children: an hd icon, a badge list, three
 * thumbnail image views, their card container and two title texts. bind looks them up in a fixed
 * order inside a labelled block and leaves it at the first null, so the shared id names the
 * missing view. It exposes the root ConstraintLayout both through getRoot() and as container.
 * Three lookups use the same R ids as MovieEpisodeItemBinding: item_movie_hd_iv,
 * item_movie_thumb_iv and item_movie_title_tv.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.melvonex.app.widget.UntouchableRecyclerView;
import com.melvonex.oldandroidcore.widgets.RationalImageView;
import com.google.android.material.card.MaterialCardView;

public final class MovieItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public final ImageView hdImage;

  /**
   * The generic result of findChildViewById is assigned straight to this type. A child with the
   * same id but another class therefore fails with ClassCastException in bind instead of the
   * missing-view error.
   */
  public final UntouchableRecyclerView recyclerView;

  public final RationalImageView thumbFirstImage;

  public final RationalImageView thumbImage;

  /**
   * thumbImageContainer is a MaterialCardView found by its own id; it is a separate child, not the
   * root.
   */
  public final MaterialCardView thumbImageContainer;

  public final RationalImageView thumbSecondImage;

  public final TextView titleEnText;

  public final TextView titleText;

  public final ConstraintLayout container;

  private MovieItemBinding(ConstraintLayout rootView, ImageView hdImage,
      ConstraintLayout container, UntouchableRecyclerView recyclerView,
      RationalImageView thumbFirstImage, RationalImageView thumbImage,
      MaterialCardView thumbImageContainer, RationalImageView thumbSecondImage,
      TextView titleEnText, TextView titleText) {
    this.rootView = rootView;
    this.hdImage = hdImage;
    this.recyclerView = recyclerView;
    this.thumbFirstImage = thumbFirstImage;
    this.thumbImage = thumbImage;
    this.thumbImageContainer = thumbImageContainer;
    this.thumbSecondImage = thumbSecondImage;
    this.titleEnText = titleEnText;
    this.titleText = titleText;
    this.container = container;
  }

  /**
   * If all eight children are present but the root is of another type, the cast right after the
   * hd-icon lookup throws ClassCastException before any holder is built.
   */
  public static MovieItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.item_movie_hd_iv;
      ImageView hdImage = ViewBindings.findChildViewById(rootView, id);
      if (hdImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_movie_thumb_badge_recycler_view;
      UntouchableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_first_iv;
      RationalImageView thumbFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbFirstImage == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_iv;
      RationalImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_iv_container;
      MaterialCardView thumbImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageContainer == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_second_iv;
      RationalImageView thumbSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbSecondImage == null) {
        break missingId;
      }

      id = R.id.item_movie_title_en_tv;
      TextView titleEnText = ViewBindings.findChildViewById(rootView, id);
      if (titleEnText == null) {
        break missingId;
      }

      id = R.id.item_movie_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MovieItemBinding((ConstraintLayout) rootView, hdImage, container, recyclerView,
          thumbFirstImage, thumbImage, thumbImageContainer, thumbSecondImage, titleEnText,
          titleText);
    }
    // id still holds whatever the last attempted lookup set, for example
    // item_movie_thumb_second_iv when the five earlier children were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
