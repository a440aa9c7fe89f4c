/*
 * Wraps a live TV list item. bind checks six child ids in turn, from badge first to the title text
 * last, and stops at the first one that is absent. The shared id variable carries that id out of
 * the labelled block into the NullPointerException. A root that is not a ConstraintLayout fails
 * only after all six are found, with ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class LiveTvItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public final ImageView badgeImage;

  /**
   * backgroundCard and backgroundImage come from separate ids, so a layout must provide both the
   * card and the image or bind fails.
   */
  public final CardView backgroundCard;

  public final ImageView backgroundImage;

  public final ProgressBar progressBar;

  public final ImageView logoImage;

  public final TextView titleText;

  private LiveTvItemBinding(ConstraintLayout rootView, ImageView badgeImage,
      CardView backgroundCard, ImageView backgroundImage,
      ProgressBar progressBar, ImageView logoImage, TextView titleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.backgroundCard = backgroundCard;
    this.backgroundImage = backgroundImage;
    this.progressBar = progressBar;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  /**
   * The lookup order decides which id is reported: with both badge and live_tv_item_title_tv
   * absent, the message names badge because it is checked first.
   */
  public static LiveTvItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.live_tv_item_background_cv;
      CardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.live_tv_item_background_iv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.live_tv_item_loading_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.live_tv_item_logo_iv;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.live_tv_item_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LiveTvItemBinding((ConstraintLayout) rootView, badgeImage, backgroundCard,
          backgroundImage, progressBar, logoImage, titleText);
    }
    // Only the failing-lookup path gets here; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
