/*
 * Binds a rating card rooted at a CardView: percent and total text, a like and a dislike image,
 * and a progress indicator for each. bind looks up the text views, then both indicators, casts the
 * root for cardRoot, then the two images, returning a binding or throwing with the first missing
 * id. cardRoot and getRoot return the same CardView; all fields are final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDetailRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ratePercentTv;

  @NonNull
  public final TextView totalRateTv;

  /**
   * There is one indicator per rate action, held apart from the like and dislike images.
   */
  @NonNull
  public final CircularProgressIndicator userDislikePb;

  @NonNull
  public final CircularProgressIndicator userLikePb;

  /**
   * Same object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView dislikeIv;

  @NonNull
  public final ImageView likeIv;

  private VideoDetailRateBinding(@NonNull CardView rootView, @NonNull TextView ratePercentTv,
      @NonNull TextView totalRateTv, @NonNull CircularProgressIndicator userDislikePb,
      @NonNull CircularProgressIndicator userLikePb, @NonNull CardView cardRoot,
      @NonNull ImageView dislikeIv, @NonNull ImageView likeIv) {
    this.rootView = rootView;
    this.ratePercentTv = ratePercentTv;
    this.totalRateTv = totalRateTv;
    this.userDislikePb = userDislikePb;
    this.userLikePb = userLikePb;
    this.cardRoot = cardRoot;
    this.dislikeIv = dislikeIv;
    this.likeIv = likeIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailRateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_video_detail_rate_percent_tv;
      TextView ratePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (ratePercentTv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_total_rate_tv;
      TextView totalRateTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRateTv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_user_dislike_pb;
      CircularProgressIndicator userDislikePb = ViewBindings.findChildViewById(rootView, id);
      if (userDislikePb == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_user_like_pb;
      CircularProgressIndicator userLikePb = ViewBindings.findChildViewById(rootView, id);
      if (userLikePb == null) {
        break missingId;
      }

      // The cast happens before the image lookups, so a wrong root type throws ClassCastException
      // even when an image is missing.
      CardView cardRoot = (CardView) rootView;

      id = R.id.video_detail_fragment_dislike_iv;
      ImageView dislikeIv = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIv == null) {
        break missingId;
      }

      id = R.id.video_detail_fragment_like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts yield the one object
      // also stored in cardRoot.
      return new VideoDetailRateBinding((CardView) rootView, ratePercentTv, totalRateTv, userDislikePb,
          userLikePb, cardRoot, dislikeIv, likeIv);
    }
    // Example: all views present except the like image leaves id at video_detail_fragment_like_iv,
    // which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
