/*
 * Binds a comment entry layout rooted at a CoordinatorLayout: profile image, text field, loading
 * indicator, spoiler checkbox, submit button and an inner RelativeLayout container. bind looks
 * these up by id under the root in a fixed order, uses the root itself for container, and throws
 * naming the first id it cannot find. The resulting object only stores final references; getRoot
 * and container return the same CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView profileIv;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final CheckBox spoilCb;

  @NonNull
  public final ImageButton submitIv;

  /**
   * Distinct from container: this is an inner RelativeLayout, while container is the root.
   */
  @NonNull
  public final RelativeLayout sendCommentContainer;

  private SendCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView profileIv, @NonNull EditText commentEt,
      @NonNull CircularProgressIndicator loadingProgress, @NonNull CoordinatorLayout container,
      @NonNull CheckBox spoilCb, @NonNull ImageButton submitIv,
      @NonNull RelativeLayout sendCommentContainer) {
    this.rootView = rootView;
    this.profileIv = profileIv;
    this.commentEt = commentEt;
    this.loadingProgress = loadingProgress;
    this.container = container;
    this.spoilCb = spoilCb;
    this.submitIv = submitIv;
    this.sendCommentContainer = sendCommentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_send_comment_container_profile_iv;
      CircleImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.layout_send_comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.layout_send_comment_loading_progress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups; if it is not a CoordinatorLayout,
      // ClassCastException is thrown before the spoiler checkbox is checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_send_comment_spoil_cb;
      CheckBox spoilCb = ViewBindings.findChildViewById(rootView, id);
      if (spoilCb == null) {
        break missingId;
      }

      id = R.id.layout_send_comment_submit_iv;
      ImageButton submitIv = ViewBindings.findChildViewById(rootView, id);
      if (submitIv == null) {
        break missingId;
      }

      id = R.id.send_comment_container;
      // findChildViewById is generic, so the result is cast to RelativeLayout on assignment; a
      // view of another type with this id throws ClassCastException, not the missing-view error.
      RelativeLayout sendCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentContainer == null) {
        break missingId;
      }

      return new SendCommentBinding((CoordinatorLayout) rootView, profileIv, commentEt,
          loadingProgress, container, spoilCb, submitIv, sendCommentContainer);
    }
    // Example: with every view present except the submit button, id still equals
    // layout_send_comment_submit_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
