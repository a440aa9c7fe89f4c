/*
 * Binds a next-part preview card: a FrameLayout root holding a cover ImageView, a thumbnail
 * ImageView, and action, episode and title TextViews. bind resolves the five children in that
 * order and throws naming the first missing ID; otherwise it returns them together with the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NextPartViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names drop the go_next_part_view_ prefix of their IDs. This one comes from
   * go_next_part_view_action_tv, and thumbImage comes from go_next_part_view_thumb_iv.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  private NextPartViewBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView coverIv, @NonNull TextView episodeText,
      @NonNull ImageView thumbImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.coverIv = coverIv;
    this.episodeText = episodeText;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextPartViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_next_part_view_action_tv;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // The episode text is checked between the two images, so if both it and the thumbnail are
      // missing, the error names go_next_part_view_episode_tv.
      id = R.id.go_next_part_view_episode_tv;
      TextView episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_thumb_iv;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three TextViews share a type, as do the two ImageViews, so the compiler cannot catch
      // arguments passed in the wrong order.
      return new NextPartViewBinding((FrameLayout) rootView, actionText, coverIv,
          episodeText, thumbImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
