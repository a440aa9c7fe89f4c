package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import android.widget.ImageView;

/**
 * Holds the child views of a gallery item layout, looked up once so callers need no repeated id
 * searches.
 */
public final class GalleryItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  @Override
  public final FrameLayout getRoot() {
    return this.rootView;
  }

  public final ImageView thumb;

  public final FrameLayout videoIndicator;

  private GalleryItemBinding(FrameLayout rootView, ImageView thumb,
      FrameLayout videoIndicator) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.videoIndicator = videoIndicator;
  }

  /**
   * Throws NullPointerException naming the first missing id; a root that is not a
   * FrameLayout fails with ClassCastException instead.
   */
  public static GalleryItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.item_gallery_thumb_iv;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_indicator;
      FrameLayout videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      return new GalleryItemBinding((FrameLayout) rootView, thumb, videoIndicator);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
