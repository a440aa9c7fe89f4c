/*
 * Binds an action-bar layout rooted in a RelativeLayout to its ten child views, which include
 * buttons, two text views, an options container and a progress indicator. bind checks the root's
 * type first and then finds each child by ID in a fixed order. It returns a binding only if all
 * ten exist; otherwise the first absent ID is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsActionBarBinding implements ViewBinding {
  /**
   * Same object as rootView. Both come from casting the single view given to bind.
   */
  private final RelativeLayout root;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  public final RelativeLayout rootView;

  public final ImageButton bookmarkButton;

  public final CircularProgressIndicator bookmarkProgress;

  public final ImageButton castButton;

  public final ImageButton downloadButton;

  public final ImageButton shareButton;

  public final TextView castDeviceName;

  public final ImageButton backButton;

  public final LinearLayout optionsContainer;

  public final TextView subtitle;

  public final TextView title;

  private DetailsActionBarBinding(RelativeLayout root,
      RelativeLayout rootView, ImageButton bookmarkButton,
      CircularProgressIndicator bookmarkProgress, ImageButton castButton,
      ImageButton downloadButton, ImageButton shareButton,
      TextView castDeviceName, ImageButton backButton,
      LinearLayout optionsContainer, TextView subtitle, TextView title) {
    this.root = root;
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkProgress = bookmarkProgress;
    this.castButton = castButton;
    this.downloadButton = downloadButton;
    this.shareButton = shareButton;
    this.castDeviceName = castDeviceName;
    this.backButton = backButton;
    this.optionsContainer = optionsContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Lookups use findChildViewById, so matches are searched only among the descendants of rootView.
   * The order sets which error is reported: the first absent ID between action_bookmark and
   * toolbar_title_tv is the one named.
   */
  public static DetailsActionBarBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException before any child is searched, instead of the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.action_bookmark;
      // Each cast applies to whatever view carries this ID. A view of another class throws
      // ClassCastException here rather than being treated as missing.
      ImageButton bookmarkButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.action_bookmark_pb;
      CircularProgressIndicator bookmarkProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkProgress == null) {
        break missingId;
      }

      id = R.id.action_cast;
      ImageButton castButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.action_download;
      ImageButton downloadButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.cast_connecteddevice_name_tv;
      TextView castDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (castDeviceName == null) {
        break missingId;
      }

      id = R.id.details_view_toolbar_arrow_ib;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.optionitems_container;
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_tv;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument casts rootView again and yields the same object as rootView_, so the
      // root and rootView fields are always identical.
      return new DetailsActionBarBinding((RelativeLayout) rootView, rootView_, bookmarkButton,
          bookmarkProgress, castButton, downloadButton, shareButton, castDeviceName, backButton,
          optionsContainer, subtitle, title);
    }
    // id still holds the last ID tried, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
