/*
 * Binds a list screen rooted at a CoordinatorLayout: an empty-state include, an error-state
 * include, an AutofitRecyclerView and a SwipeRefreshLayout. For the two includes, bind finds the
 * included root view by id and hands it to that include's own bind, so the fields hold nested
 * bindings rather than raw views. Lookups run in a fixed order and the first missing id is
 * reported; container and getRoot return the same root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyStub;

  @NonNull
  public final ErrorViewBinding errorStub;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private BaseListBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyViewBinding emptyStub,
      @NonNull ErrorViewBinding errorStub, @NonNull CoordinatorLayout container,
      @NonNull AutofitRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_base_empty_stub;
      View emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception it raises escapes this method
      // directly instead of going through the missing-id message.
      EmptyViewBinding binding_emptyStub = EmptyViewBinding.bind(emptyStub);

      id = R.id.fragment_base_error_stub;
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorStub = ErrorViewBinding.bind(errorStub);

      // container is the root cast, not a lookup; a root of another type throws ClassCastException
      // here, after both includes were already bound.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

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

      return new BaseListBinding((CoordinatorLayout) rootView, binding_emptyStub, binding_errorStub,
          container, recyclerView, swipeRefresh);
    }
    // id still holds the id of the lookup that returned null, for example fragment_base_rv when
    // the recycler is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
