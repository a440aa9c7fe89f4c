/*
 * Binds a LinearLayout-rooted comments section to an empty-state text, a comments RecyclerView, a
 * HeaderView and a nested SendCommentBinding. All four are looked up by ID in a fixed order. A
 * missing one is named in a NullPointerException, and the nested binding is built only after the
 * first three are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;
import com.melvonex.app.widget.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeCommentsBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView emptyText;

  public final RecyclerView commentsRecycler;

  public final HeaderView moreComments;

  public final SendCommentBinding sendComment;

  private HomeCommentsBinding(LinearLayout root, TextView emptyText,
      RecyclerView commentsRecycler, HeaderView moreComments,
      SendCommentBinding sendComment) {
    this.root = root;
    this.emptyText = emptyText;
    this.commentsRecycler = commentsRecycler;
    this.moreComments = moreComments;
    this.sendComment = sendComment;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The last lookup's view is passed to SendCommentBinding.bind. Any failure inside that call
   * comes from that call, not from the error path here.
   */
  public static HomeCommentsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_home_comments_empty_tv;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.item_home_comments_inner_rv;
      RecyclerView commentsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.item_home_more_comments_container;
      HeaderView moreComments = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (moreComments == null) {
        break missingId;
      }

      id = R.id.send_comment_container_layout;
      // Kept as a plain View, since only SendCommentBinding.bind reads its contents.
      View sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }
      SendCommentBinding binding_sendComment = SendCommentBinding.bind(sendComment);

      // rootView must be a LinearLayout. The cast is checked only here, after every lookup and the
      // nested bind.
      return new HomeCommentsBinding((LinearLayout) rootView, emptyText, commentsRecycler,
          moreComments, binding_sendComment);
    }
    // id names the first of the four IDs whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
