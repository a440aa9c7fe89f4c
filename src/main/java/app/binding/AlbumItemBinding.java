/*
 * Binds an album item layout rooted at a FrameLayout, holding its PhotoView image and a video
 * indicator ImageView found by id under the root. bind looks up the photo view first, then the
 * indicator, and throws naming whichever is absent first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView albumIv;

  @NonNull
  public final ImageView videoIndicator;

  private AlbumItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView albumIv,
      @NonNull ImageView videoIndicator) {
    this.rootView = rootView;
    this.albumIv = albumIv;
    this.videoIndicator = videoIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_album_iv;
      PhotoView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      id = R.id.fragment_album_video_indicator;
      ImageView videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type throws
      // ClassCastException only when the children exist.
      return new AlbumItemBinding((FrameLayout) rootView, albumIv, videoIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
