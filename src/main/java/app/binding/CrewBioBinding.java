/*
 * Holds typed references to the views of a layout whose root is a CoordinatorLayout, so callers
 * can use them without repeated lookups. The static bind method is the only way to build an
 * instance. It looks up sixteen child views by resource id in a fixed order, wraps the two stub
 * views in their own nested bindings, and hands everything to the private constructor. If any
 * lookup comes back null, bind stops at that first missing view and throws instead of returning a
 * partly filled object, so a returned instance never holds a view that failed its lookup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CrewBioBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to CoordinatorLayout; getRoot hands it back and no
   * public field exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView coverGradient;

  @NonNull
  public final TextView description;

  /**
   * A nested binding built from the view with id fragment_base_empty_stub rather than the raw
   * view, so that view's own children are reached through it; errorStub below works the same way
   * with fragment_base_error_stub.
   */
  @NonNull
  public final EmptyViewBinding emptyStub;

  @NonNull
  public final ErrorViewBinding errorStub;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Only stores the references, with no checks of its own. The one call, in bind, passes values
   * only after every lookup succeeded, so each argument has already been tested against null.
   */
  private CrewBioBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backButton, @NonNull ImageView backIcon,
      @NonNull TextView centerTitle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView coverGradient, @NonNull TextView description,
      @NonNull EmptyViewBinding emptyStub, @NonNull ErrorViewBinding errorStub,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView mainTitle,
      @NonNull AutofitRecyclerView recyclerView, @NonNull CircleImageView profileImage,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.centerTitle = centerTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.coverGradient = coverGradient;
    this.description = description;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.fragmentContainer = fragmentContainer;
    this.mainTitle = mainTitle;
    this.recyclerView = recyclerView;
    this.profileImage = profileImage;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of rootView by id, in the order written, and returns a binding
   * only when all sixteen are found. The id variable is reassigned before every lookup, so at a
   * break it holds exactly the id that failed. For example, if the toolbar is absent, the first
   * lookup succeeds, the second returns null, and the error below names crew_bio_fragment_toolbar.
   * rootView is cast to CoordinatorLayout only at construction, after all lookups, and throws
   * ClassCastException if the root is some other type.
   */
  @NonNull
  public static CrewBioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // The block ends in a return, so the code after it runs only when a break was taken.
    missingId: {
      id = R.id.crew_bio_fragment_fl;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.crew_bio_fragment_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.crew_fragment_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.crew_fragment_back_iv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.crew_fragment_back_mv;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.crew_fragment_center_title_tv;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.crew_fragment_collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.crew_fragment_description_tv;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.crew_fragment_main_title_tv;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.crew_fragment_profile_iv;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.crew_fragment_title_container_ll;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The stub is found as a plain View and then wrapped with EmptyViewBinding.bind; any
      // exception from that nested call is not caught here and leaves bind directly, skipping the
      // missing-id report.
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

      // This is the last lookup. Only once it succeeds are all sixteen locals definitely assigned,
      // which is why the constructor call sits at the very end of the block.
      id = R.id.fragment_seasons_list_cover_gradient_iv;
      ImageView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the lookup
      // order above. When a view is added or removed, keep each argument in step with the
      // constructor signature, because several share a type and a swap would still compile.
      return new CrewBioBinding((CoordinatorLayout) rootView, appBar, backButton, backIcon,
          centerTitle, collapsingToolbar, coverGradient, description, binding_emptyStub,
          binding_errorStub, fragmentContainer, mainTitle, recyclerView, profileImage,
          swipeRefresh, toolbar, titleContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; its message names the
    // single id that was missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
