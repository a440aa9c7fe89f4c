/*
 * Binds a comment entry layout rooted at a CoordinatorLayout that, besides fields like those of
 * SendCommentBinding, has a spoiler holder and a LinearLayout send container. CommentListBinding
 * builds one of these from its sent_comment_container view, so that view must be the
 * CoordinatorLayout root cast below. bind finds each child under the root in a fixed order,
 * starting with the spoiler checkbox, and throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SentCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up by fragment_comment_list_spoil_cb, not the layout_send_comment_spoil_cb id
   * SendCommentBinding uses, so the two bindings are not interchangeable on one layout.
   */
  @NonNull
  public final CheckBox spoilCb;

  @NonNull
  public final CircleImageView profileIv;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageButton submitIv;

  @NonNull
  public final LinearLayout sendCommentContainer;

  @NonNull
  public final LinearLayout spoilHolder;

  private SentCommentBinding(@NonNull CoordinatorLayout rootView, @NonNull CheckBox spoilCb,
      @NonNull CircleImageView profileIv, @NonNull EditText commentEt,
      @NonNull CircularProgressIndicator loadingProgress, @NonNull CoordinatorLayout container,
      @NonNull ImageButton submitIv, @NonNull LinearLayout sendCommentContainer,
      @NonNull LinearLayout spoilHolder) {
    this.rootView = rootView;
    this.spoilCb = spoilCb;
    this.profileIv = profileIv;
    this.commentEt = commentEt;
    this.loadingProgress = loadingProgress;
    this.container = container;
    this.submitIv = submitIv;
    this.sendCommentContainer = sendCommentContainer;
    this.spoilHolder = spoilHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_comment_list_spoil_cb;
      CheckBox spoilCb = ViewBindings.findChildViewById(rootView, id);
      if (spoilCb == null) {
        break missingId;
      }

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

      // The root serves as container; a root of another type throws ClassCastException here, after
      // four lookups have already run.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_send_comment_submit_iv;
      ImageButton submitIv = ViewBindings.findChildViewById(rootView, id);
      if (submitIv == null) {
        break missingId;
      }

      id = R.id.send_comment_container;
      // The assignment casts the generic result to LinearLayout; the id matches the one
      // CommentListBinding uses for this whole include, but here it is searched among the root's
      // descendants.
      LinearLayout sendCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentContainer == null) {
        break missingId;
      }

      id = R.id.send_comment_layout_spoil_holder;
      // spoilHolder is the last lookup, so it is reported only when every earlier view exists.
      LinearLayout spoilHolder = ViewBindings.findChildViewById(rootView, id);
      if (spoilHolder == null) {
        break missingId;
      }

      return new SentCommentBinding((CoordinatorLayout) rootView, spoilCb, profileIv, commentEt,
          loadingProgress, container, submitIv, sendCommentContainer, spoilHolder);
    }
    // id holds whichever lookup failed, for example send_comment_layout_spoil_holder when only the
    // holder is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
