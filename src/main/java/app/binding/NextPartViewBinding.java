package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the children of a FrameLayout root that bind() has checked to be present, so callers can
 * use every field without null checks.
 */
public final class NextPartViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView goNextPartViewEpisodeTv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView titleTv;

  private NextPartViewBinding(@NonNull FrameLayout rootView, @NonNull TextView actionTv,
      @NonNull ImageView coverIv, @NonNull TextView goNextPartViewEpisodeTv,
      @NonNull ImageView thumbIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.coverIv = coverIv;
    this.goNextPartViewEpisodeTv = goNextPartViewEpisodeTv;
    this.thumbIv = thumbIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the five children in order and stops at the first missing one, so the error names
   * only that ID. The root must be a FrameLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static NextPartViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view, which is what the
    // message below reports.
    missingId: {
      id = R.id.go_next_part_view_action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_episode_tv;
      TextView goNextPartViewEpisodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goNextPartViewEpisodeTv == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_thumb_iv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.go_next_part_view_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NextPartViewBinding((FrameLayout) rootView, actionTv, coverIv,
          goNextPartViewEpisodeTv, thumbIv, titleTv);
    }
    // Turns the int ID into its resource name so the exception says which view is absent rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
