/*
 * Holds typed references to the sixteen child views of a comment row whose root is a FrameLayout.
 * The static bind method looks up each child by resource ID in a fixed order. It stops at the
 * first ID that finds nothing and names that ID in a NullPointerException. Only when every lookup
 * succeeds does it build an instance through the private constructor, after which callers read the
 * public final fields or getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it, and it is never one of the
   * looked-up children.
   */
  private final FrameLayout root;

  public final Barrier barrier;

  public final ConstraintLayout itemRoot;

  public final LinearLayout sensitiveContainer;

  public final Guideline guideline;

  public final TextView body;

  public final TextView date;

  public final TextView dislikeCounter;

  public final ImageView dislikeIcon;

  public final CircularProgressIndicator dislikeProgress;

  public final ConstraintLayout headContainer;

  public final TextView likeCounter;

  public final ImageView likeIcon;

  public final CircularProgressIndicator likeProgress;

  public final TextView name;

  public final CircleImageView profileImage;

  public final TextView rate;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every child.
   */
  private CommentItemBinding(FrameLayout root, Barrier barrier,
      ConstraintLayout itemRoot, LinearLayout sensitiveContainer,
      Guideline guideline, TextView body, TextView date,
      TextView dislikeCounter, ImageView dislikeIcon,
      CircularProgressIndicator dislikeProgress,
      ConstraintLayout headContainer, TextView likeCounter,
      ImageView likeIcon, CircularProgressIndicator likeProgress,
      TextView name, CircleImageView profileImage, TextView rate) {
    this.root = root;
    this.barrier = barrier;
    this.itemRoot = itemRoot;
    this.sensitiveContainer = sensitiveContainer;
    this.guideline = guideline;
    this.body = body;
    this.date = date;
    this.dislikeCounter = dislikeCounter;
    this.dislikeIcon = dislikeIcon;
    this.dislikeProgress = dislikeProgress;
    this.headContainer = headContainer;
    this.likeCounter = likeCounter;
    this.likeIcon = likeIcon;
    this.likeProgress = likeProgress;
    this.name = name;
    this.profileImage = profileImage;
    this.rate = rate;
  }

  /**
   * Returns the same FrameLayout that was passed to bind.
   */
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView rather than rootView itself, so none of these IDs may sit on the root. The root must
   * also be a FrameLayout, or the cast at the return throws ClassCastException even after all
   * sixteen lookups succeed.
   */
  public static CommentItemBinding bind(View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found. For example, if every view up to date is present but item_comment_dislike_counter_tv
    // is absent, id stays at that value and the message names it.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below. The block ends normally only through its return.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.comment_row_item_root;
      ConstraintLayout itemRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.comment_row_item_sensitive_container;
      LinearLayout sensitiveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContainer == null) {
        break missingId;
      }

      id = R.id.guidline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_comment_body_tv;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.item_comment_date_tv;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_comment_dislike_counter_tv;
      TextView dislikeCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dislikeCounter == null) {
        break missingId;
      }

      id = R.id.item_comment_dislike_iv;
      ImageView dislikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = R.id.item_comment_dislike_pb;
      CircularProgressIndicator dislikeProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dislikeProgress == null) {
        break missingId;
      }

      id = R.id.item_comment_head_container;
      ConstraintLayout headContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.item_comment_like_counter_tv;
      TextView likeCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCounter == null) {
        break missingId;
      }

      id = R.id.item_comment_like_iv;
      ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.item_comment_like_pb;
      CircularProgressIndicator likeProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (likeProgress == null) {
        break missingId;
      }

      id = R.id.item_comment_name_tv;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_comment_profile_iv;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.item_comment_rate_tv;
      TextView rate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast of rootView to FrameLayout is
      // checked here.
      return new CommentItemBinding((FrameLayout) rootView, barrier, itemRoot, sensitiveContainer,
          guideline, body, date, dislikeCounter, dislikeIcon, dislikeProgress, headContainer,
          likeCounter, likeIcon, likeProgress, name, profileImage, rate);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a layout that lacks a required view
    // fails inside bind rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
