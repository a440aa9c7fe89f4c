/*
 * Gives typed access to the parts of a movie list item in a ConstraintLayout root: an HD marker
 * image, a badge list, three thumbnail images in a card container and two title texts. bind checks
 * eight child IDs in a fixed order. It builds the instance only if every one resolves, and
 * otherwise throws naming the first ID that did not.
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

public final class MovieItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView hdIv;

  /**
   * The root view again, so bind fills this field and rootView from the same object.
   */
  public final ConstraintLayout contentLayout;

  public final UntouchableRecyclerView badgeRecyclerView;

  public final RationalImageView thumbFirstIv;

  public final RationalImageView thumbIv;

  /**
   * Each view below is found from the root, not from inside this container, so every one of them
   * must exist somewhere under the root.
   */
  public final MaterialCardView thumbIvContainer;

  public final RationalImageView thumbSecondIv;

  public final TextView titleEnTv;

  public final TextView titleTv;

  private MovieItemBinding2(ConstraintLayout rootView, ImageView hdIv,
      ConstraintLayout contentLayout, UntouchableRecyclerView badgeRecyclerView,
      RationalImageView thumbFirstIv, RationalImageView thumbIv, MaterialCardView thumbIvContainer,
      RationalImageView thumbSecondIv, TextView titleEnTv, TextView titleTv) {
    this.rootView = rootView;
    this.hdIv = hdIv;
    this.contentLayout = contentLayout;
    this.badgeRecyclerView = badgeRecyclerView;
    this.thumbFirstIv = thumbFirstIv;
    this.thumbIv = thumbIv;
    this.thumbIvContainer = thumbIvContainer;
    this.thumbSecondIv = thumbSecondIv;
    this.titleEnTv = titleEnTv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MovieItemBinding2 bind(View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. Later
    // IDs are never checked, so the message names only the first absent one.
    missingId: {
      id = R.id.item_movie_hd_iv;
      ImageView hdIv = ViewBindings.findChildViewById(rootView, id);
      if (hdIv == null) {
        break missingId;
      }

      // The cast sits after the HD image lookup. A root that is not a ConstraintLayout therefore
      // fails here only once that image has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.item_movie_thumb_badge_recycler_view;
      UntouchableRecyclerView badgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_first_iv;
      RationalImageView thumbFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbFirstIv == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_iv;
      RationalImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_iv_container;
      MaterialCardView thumbIvContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbIvContainer == null) {
        break missingId;
      }

      id = R.id.item_movie_thumb_second_iv;
      RationalImageView thumbSecondIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbSecondIv == null) {
        break missingId;
      }

      id = R.id.item_movie_title_en_tv;
      TextView titleEnTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEnTv == null) {
        break missingId;
      }

      id = R.id.item_movie_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; contentLayout already received the same
      // object.
      return new MovieItemBinding2((ConstraintLayout) rootView, hdIv, contentLayout,
          badgeRecyclerView, thumbFirstIv, thumbIv, thumbIvContainer, thumbSecondIv, titleEnTv,
          titleTv);
    }
    // Example: if item_movie_thumb_iv is absent while the three earlier lookups succeed, id holds
    // R.id.item_movie_thumb_iv and the message ends with id/item_movie_thumb_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
