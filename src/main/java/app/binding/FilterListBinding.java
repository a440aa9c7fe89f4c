/*
 * Collects the nine child views of a layout whose root is a CoordinatorLayout, three of them
 * wrapped in nested bindings. bind looks them up by id in a fixed order. It either returns a
 * complete instance or throws, naming the first id it could not find. The private constructor only
 * stores what bind gathered.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final EmptyViewBinding emptyStub;

  @NonNull
  public final ErrorViewBinding errorStub;

  /**
   * A RelativeLayout found by id somewhere under the root. It is a different object from rootView,
   * the CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Filled from the view whose id is fragment_comment_list_toolbar, which bind expects to be an
   * AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested ReviewToolbarBinding over the view with id fragment_filter_list_toolbar, giving typed
   * access to that view's own children.
   */
  @NonNull
  public final ReviewToolbarBinding filterToolbar;

  private FilterListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull MaterialButton clearButton,
      @NonNull EmptyViewBinding emptyStub, @NonNull ErrorViewBinding errorStub,
      @NonNull RelativeLayout rootLayout, @NonNull AutofitRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppBarLayout appBar,
      @NonNull ReviewToolbarBinding filterToolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.appBar = appBar;
    this.filterToolbar = filterToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Performs nine lookups in the order written, reassigning id before each one so that a null
   * result leaves the failing id in place. For example, if the clear button is missing, the apply
   * button is found first, then the break leaves id at filter_list_fragment_clear_bt and the
   * thrown message names it. Once one view is missing, no later view is looked up.
   */
  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.filter_list_fragment_apply_bt;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.filter_list_fragment_clear_bt;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The empty and error stub ids, together with fragment_base_rv and fragment_base_swipe
      // below, are the same ids CrewBioBinding looks up, so both layouts must keep children with
      // these ids.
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

      id = R.id.fragment_base_root;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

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

      id = R.id.fragment_comment_list_toolbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The view is found as a plain View and passed to ReviewToolbarBinding.bind before
      // construction. Any exception from that call leaves bind directly instead of going through
      // the missing-id report.
      id = R.id.fragment_filter_list_toolbar;
      View filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }
      ReviewToolbarBinding binding_filterToolbar = ReviewToolbarBinding.bind(filterToolbar);

      // rootView is cast to CoordinatorLayout only here, after every lookup has passed. A root of
      // another type therefore fails with ClassCastException, not the missing-id message.
      return new FilterListBinding((CoordinatorLayout) rootView, applyButton, clearButton,
          binding_emptyStub, binding_errorStub, rootLayout, recyclerView, swipeRefresh, appBar,
          binding_filterToolbar);
    }
    // Runs only after a break. The message carries the resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
