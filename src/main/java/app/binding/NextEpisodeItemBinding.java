/*
 * Binds a next-episode card whose CardView root is also exposed as card. bind looks up four
 * children (arrow badge, inner ConstraintLayout, icon and title) and throws with the resource name
 * of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class NextEpisodeItemBinding implements ViewBinding {
  private final CardView rootView;

  @Override
  public final CardView getRoot() {
    return this.rootView;
  }

  public final ImageView badgeArrowImage;

  /**
   * Refers to the same CardView as rootView and getRoot().
   */
  public final CardView card;

  public final ShapeableImageView iconImage;

  public final TextView titleText;

  /**
   * A child ConstraintLayout found by id, distinct from the CardView root.
   */
  public final ConstraintLayout nextEpisodeContainer;

  private NextEpisodeItemBinding(CardView rootView, ImageView badgeArrowImage,
      ConstraintLayout nextEpisodeContainer, CardView card,
      ShapeableImageView iconImage, TextView titleText) {
    this.rootView = rootView;
    this.badgeArrowImage = badgeArrowImage;
    this.card = card;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.nextEpisodeContainer = nextEpisodeContainer;
  }

  public static NextEpisodeItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.badge_arrow_iv;
      ImageView badgeArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeArrowImage == null) {
        break missingId;
      }

      id = R.id.next_episode_item_container;
      ConstraintLayout nextEpisodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeContainer == null) {
        break missingId;
      }

      // The root is cast between the second and third lookups. A non-CardView root that has both
      // the arrow badge and the container therefore throws ClassCastException here, even if the
      // icon or title is also missing.
      CardView card = (CardView) rootView;

      id = R.id.next_episode_item_icon_iv;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.next_episode_item_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor takes nextEpisodeContainer before card, matching the lookup order, while
      // the fields list card first.
      return new NextEpisodeItemBinding((CardView) rootView, badgeArrowImage, nextEpisodeContainer,
          card, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
