/*
 * Binds one download list row. bind finds twelve views under a RelativeLayout root and builds an
 * instance whose public final fields give callers direct access to them. Lookups run in a fixed
 * order inside a labeled block. The first null breaks out with id still holding that view's
 * resource id, and bind then throws a NullPointerException carrying the resource name. The
 * container field is never looked up: it is the root itself, so container and getRoot return the
 * same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.RationalImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so only bind can create instances.
 */
public final class DownloadItemFileBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView actionsIcon;

  public final RelativeLayout container;

  public final TextView percentText;

  public final ProgressBar seekPosBar;

  public final TextView sizeText;

  public final CircularProgressBar statusProgress;

  public final ImageView statusIcon;

  public final RelativeLayout thumbContainer;

  public final RationalImageView thumbImage;

  public final ImageView thumbPlayIcon;

  public final TextView titleText;

  public final TextView statusText;

  public final ImageView coverIcon;

  /**
   * Parameter order must match the argument list in bind. The container argument is the same
   * object as rootView.
   */
  private DownloadItemFileBinding(RelativeLayout rootView, ImageView actionsIcon,
      RelativeLayout container, TextView percentText, ProgressBar seekPosBar, TextView sizeText,
      CircularProgressBar statusProgress, ImageView statusIcon, RelativeLayout thumbContainer,
      RationalImageView thumbImage, ImageView thumbPlayIcon, TextView titleText, TextView statusText,
      ImageView coverIcon) {
    this.rootView = rootView;
    this.actionsIcon = actionsIcon;
    this.container = container;
    this.percentText = percentText;
    this.seekPosBar = seekPosBar;
    this.sizeText = sizeText;
    this.statusProgress = statusProgress;
    this.statusIcon = statusIcon;
    this.thumbContainer = thumbContainer;
    this.thumbImage = thumbImage;
    this.thumbPlayIcon = thumbPlayIcon;
    this.titleText = titleText;
    this.statusText = statusText;
    this.coverIcon = coverIcon;
  }

  /**
   * Expects the inflated row root. A matching id on a view of the wrong class surfaces as
   * ClassCastException, not as the missing-view message.
   */
  public static DownloadItemFileBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_item_file_actions_iv;
      ImageView actionsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionsIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout right after the first lookup, so a root of another
      // class fails with ClassCastException before the other eleven lookups run. No null check is
      // needed because the root itself is the container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.download_item_file_percent_tv;
      TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.download_item_file_seek_pos_pb;
      ProgressBar seekPosBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (seekPosBar == null) {
        break missingId;
      }

      id = R.id.download_item_file_size_tv;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The cast requires the layout to declare the com.mikhaellopez CircularProgressBar (or a
      // subclass) for this id.
      id = R.id.download_item_file_status_cpb;
      CircularProgressBar statusProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.download_item_file_status_iv;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.download_item_file_thumb_container;
      RelativeLayout thumbContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      // The thumbnail is typed as RationalImageView, so the layout must use that class or a
      // subclass for this id, or the cast fails.
      id = R.id.download_item_file_thumb_iv;
      RationalImageView thumbImage = (RationalImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.download_item_file_thumb_play_iv;
      ImageView thumbPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbPlayIcon == null) {
        break missingId;
      }

      id = R.id.download_item_file_title_tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.download_item_status_tv;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cover icon is the last lookup, so control reaches the return below only when it is
      // found.
      id = R.id.item_download_file_cover_iv;
      ImageView coverIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      return new DownloadItemFileBinding((RelativeLayout) rootView, actionsIcon, container,
          percentText, seekPosBar, sizeText, statusProgress, statusIcon, thumbContainer, thumbImage,
          thumbPlayIcon, titleText, statusText, coverIcon);
    }
    // Reached only through a break, so id names the first view that was not found. For example, if
    // the size text is absent, the status, thumbnail, title and cover lookups never run and the
    // message names download_item_file_size_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
