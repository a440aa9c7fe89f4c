/*
 * Gives typed access to a slide in a ConstraintLayout root. It holds background, thumbnail and HD
 * images, plus text views for title, category, desc, details, imdb and rate. bind checks nine
 * child IDs in field order and returns a filled instance only when all of them resolve. Otherwise
 * it throws naming the first ID that did not.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class SlidershowItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundIv;

  public final TextView category;

  /**
   * Same object as rootView, because both come from the root passed to bind.
   */
  public final ConstraintLayout contentLayout;

  public final TextView desc;

  public final TextView detailsTv;

  public final ImageView hdIv;

  public final TextView imdbTv;

  public final TextView rateTv;

  public final ImageView thumbIv;

  public final TextView titleTv;

  /**
   * Arguments follow field order. bind passes the root cast twice, once into rootView and once
   * into contentLayout.
   */
  private SlidershowItemBinding(ConstraintLayout rootView, ImageView backgroundIv,
      TextView category, ConstraintLayout contentLayout, TextView desc, TextView detailsTv,
      ImageView hdIv, TextView imdbTv, TextView rateTv, ImageView thumbIv, TextView titleTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.category = category;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.detailsTv = detailsTv;
    this.hdIv = hdIv;
    this.imdbTv = imdbTv;
    this.rateTv = rateTv;
    this.thumbIv = thumbIv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SlidershowItemBinding bind(View rootView) {
    int id;
    // Each lookup below assigns id before searching, so whichever lookup breaks out leaves id
    // naming the view that was absent.
    missingId: {
      id = R.id.slidershow_item_background_iv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.slidershow_item_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The cast runs after the background and category lookups succeed. A root of another type
      // then throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.slidershow_item_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.slidershow_item_details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.slidershow_item_hd_iv;
      ImageView hdIv = ViewBindings.findChildViewById(rootView, id);
      if (hdIv == null) {
        break missingId;
      }

      id = R.id.slidershow_item_imdb_tv;
      TextView imdbTv = ViewBindings.findChildViewById(rootView, id);
      if (imdbTv == null) {
        break missingId;
      }

      id = R.id.slidershow_item_rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.slidershow_item_thumb_iv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.slidershow_item_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new SlidershowItemBinding((ConstraintLayout) rootView, backgroundIv, category,
          contentLayout, desc, detailsTv, hdIv, imdbTv, rateTv, thumbIv, titleTv);
    }
    // Example: if slidershow_item_rate_tv is missing while the six lookups before it pass, id
    // holds R.id.slidershow_item_rate_tv and the message ends with id/slidershow_item_rate_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
