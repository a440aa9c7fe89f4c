/*
 * Binds a comment list screen rooted at a RelativeLayout. It reuses the base list ids for the
 * empty and error includes, recycler and swipe layout, and adds a toolbar, a toolbar include and a
 * comment-entry include. Three of the fields are nested bindings built by passing the found
 * include root to that binding's bind, so a failure inside one of those surfaces from the nested
 * call. bind checks views in a fixed order and names the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyStub;

  @NonNull
  public final ErrorViewBinding errorStub;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarViewBinding toolbarLayout;

  /**
   * Built by SentCommentBinding.bind, which casts the found view to CoordinatorLayout, so the view
   * with id sent_comment_container must be one.
   */
  @NonNull
  public final SentCommentBinding sentComment;

  private CommentListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyViewBinding emptyStub,
      @NonNull ErrorViewBinding errorStub, @NonNull RelativeLayout container,
      @NonNull AutofitRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull ToolbarViewBinding toolbarLayout,
      @NonNull SentCommentBinding sentComment) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.sentComment = sentComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_base_empty_stub;
      View emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyStub = EmptyViewBinding.bind(emptyStub);

      id = R.id.fragment_base_error_stub;
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorStub = ErrorViewBinding.bind(errorStub);

      // The root doubles as container; it and rootView are the same RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fragment_base_rv;
      AutofitRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_base_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // toolbar and toolbarLayout are separate lookups: the Toolbar is kept as a plain view, while
      // the view found by the toolbar layout id is wrapped by ToolbarViewBinding.
      id = R.id.fragment_comment_list_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_comment_list_toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolbarLayout = ToolbarViewBinding.bind(toolbarLayout);

      id = R.id.sent_comment_container;
      View sentComment = ViewBindings.findChildViewById(rootView, id);
      if (sentComment == null) {
        break missingId;
      }
      // This nested bind runs last, after every other view was found; if it throws, its own
      // exception propagates rather than this method's message.
      SentCommentBinding binding_sentComment = SentCommentBinding.bind(sentComment);

      return new CommentListBinding((RelativeLayout) rootView, binding_emptyStub, binding_errorStub,
          container, recyclerView, swipeRefresh, toolbar, binding_toolbarLayout, binding_sentComment
          );
    }
    // Resolves the numeric id left by the failing lookup to its resource name; for example a
    // missing toolbar yields a message naming fragment_comment_list_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
