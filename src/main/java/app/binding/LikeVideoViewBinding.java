/*
 * Binds a like/dislike rating panel: a ConstraintLayout root holding a Guideline, a question
 * TextView, up and down thumb ImageViews, count and percent TextViews, and two Material
 * CircularProgressIndicators. bind resolves all eight children one after another, keeping the
 * current ID in id. On the first null it jumps to a shared throw that names that ID. Only when
 * every lookup succeeds is the root cast and the binding built, so callers get either all nine
 * views or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LikeVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child too. Removing it from the layout makes bind throw, even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView likeVideoViewAskTv;

  @NonNull
  public final ImageView likeVideoViewDownThumbIv;

  /**
   * Named totalCountText but bound from ID like_video_view_total_count_tv, so search the layout by
   * that ID and not by the field name.
   */
  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView likeVideoViewTotalPercentTv;

  /**
   * Both indicators carry up_thumb in their IDs. This one uses the down_loading ID and the other
   * the up_loading ID, so tell them apart by that suffix.
   */
  @NonNull
  public final CircularProgressIndicator likeVideoViewUpThumbDownLoading;

  @NonNull
  public final ImageView likeVideoViewUpThumbIv;

  @NonNull
  public final CircularProgressIndicator likeVideoViewUpThumbUpLoading;

  private LikeVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView likeVideoViewAskTv, @NonNull ImageView likeVideoViewDownThumbIv,
      @NonNull TextView totalCountText, @NonNull TextView likeVideoViewTotalPercentTv,
      @NonNull CircularProgressIndicator likeVideoViewUpThumbDownLoading,
      @NonNull ImageView likeVideoViewUpThumbIv,
      @NonNull CircularProgressIndicator likeVideoViewUpThumbUpLoading) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.likeVideoViewAskTv = likeVideoViewAskTv;
    this.likeVideoViewDownThumbIv = likeVideoViewDownThumbIv;
    this.totalCountText = totalCountText;
    this.likeVideoViewTotalPercentTv = likeVideoViewTotalPercentTv;
    this.likeVideoViewUpThumbDownLoading = likeVideoViewUpThumbDownLoading;
    this.likeVideoViewUpThumbIv = likeVideoViewUpThumbIv;
    this.likeVideoViewUpThumbUpLoading = likeVideoViewUpThumbUpLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is guideline, ask text, down thumb, count, percent, down indicator, up thumb,
      // up indicator. If the ask text and the up thumb are both missing, bind breaks at the second
      // step and names like_video_view_ask_tv.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.like_video_view_ask_tv;
      TextView likeVideoViewAskTv = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoViewAskTv == null) {
        break missingId;
      }

      id = R.id.like_video_view_down_thumb_iv;
      ImageView likeVideoViewDownThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoViewDownThumbIv == null) {
        break missingId;
      }

      id = R.id.like_video_view_total_count_tv;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.like_video_view_total_percent_tv;
      TextView likeVideoViewTotalPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoViewTotalPercentTv == null) {
        break missingId;
      }

      id = R.id.like_video_view_up_thumb_down_loading;
      CircularProgressIndicator likeVideoViewUpThumbDownLoading = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoViewUpThumbDownLoading == null) {
        break missingId;
      }

      id = R.id.like_video_view_up_thumb_iv;
      ImageView likeVideoViewUpThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoViewUpThumbIv == null) {
        break missingId;
      }

      id = R.id.like_video_view_up_thumb_up_loading;
      CircularProgressIndicator likeVideoViewUpThumbUpLoading = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoViewUpThumbUpLoading == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The three TextViews share a type, as do the two
      // indicators, so a swap compiles but wires the wrong view.
      return new LikeVideoViewBinding((ConstraintLayout) rootView, guideline, likeVideoViewAskTv,
          likeVideoViewDownThumbIv, totalCountText, likeVideoViewTotalPercentTv,
          likeVideoViewUpThumbDownLoading, likeVideoViewUpThumbIv, likeVideoViewUpThumbUpLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
