/*
 * Binds a CoordinatorLayout-rooted list screen to a recycler view, a swipe-refresh layout, and two
 * nested bindings for the empty and error states. The nested bindings are built by passing their
 * container views to EmptyViewBinding.bind and ErrorViewBinding.bind. A missing top-level view
 * ends in this class's NullPointerException. A missing child inside a nested view ends in that
 * binding's own exception, thrown from within its bind call.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final EmptyViewBinding emptyView;

  public final ErrorViewBinding errorView;

  public final CoordinatorLayout rootView;

  public final AutofitRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  private FragmentBaseBinding(CoordinatorLayout root, EmptyViewBinding emptyView,
      ErrorViewBinding errorView, CoordinatorLayout rootView,
      AutofitRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static FragmentBaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_base_empty_stub;
      // Kept as a plain View because it is only passed on. EmptyViewBinding.bind casts it to
      // LinearLayout and checks its children.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the error container is looked up, so a fault inside the empty view is reported
      // ahead of any later missing ID here.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.fragment_base_error_stub;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      // Cast after both nested bindings are built. It is the same object that is cast again for
      // the root field.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.fragment_base_rv;
      AutofitRecyclerView recyclerView = (AutofitRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_base_swipe;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentBaseBinding((CoordinatorLayout) rootView, binding_emptyView,
          binding_errorView, rootView_, recyclerView, swipeRefresh);
    }
    // id holds the top-level ID last tried. Failures inside the nested bindings throw from their
    // own bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
