/*
 * Binds the home screen layout, which holds a search view, a search results area, an app bar and a
 * main frame under a RelativeLayout root. bind looks up nine child views in a fixed order inside a
 * labeled block and breaks out at the first null, so the shared id names the missing view in a
 * NullPointerException. mainContainer is not looked up but taken as the root itself. Callers read
 * the views through public final fields set once by the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;
import com.melvonex.app.widget.materialsearchview.MaterialSearchView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSearchBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialSearchView searchView;

  public final RelativeLayout searchContainer;

  public final LinearLayout searchError;

  public final TextView searchErrorText;

  public final RecyclerView searchRecycler;

  public final AppBarLayout appBar;

  public final FrameLayout mainFrame;

  public final RelativeLayout mainContainer;

  public final Toolbar toolbar;

  public final FrameLayout toolbarContainer;

  /**
   * Arguments must arrive in the order bind passes them. mainContainer is the same object as
   * rootView.
   */
  private HomeSearchBinding(RelativeLayout rootView, MaterialSearchView searchView,
      RelativeLayout searchContainer, LinearLayout searchError, TextView searchErrorText,
      RecyclerView searchRecycler, AppBarLayout appBar, FrameLayout mainFrame,
      RelativeLayout mainContainer, Toolbar toolbar, FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.searchContainer = searchContainer;
    this.searchError = searchError;
    this.searchErrorText = searchErrorText;
    this.searchRecycler = searchRecycler;
    this.appBar = appBar;
    this.mainFrame = mainFrame;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each found view is cast to the class of its field, so a matching id on another class raises
   * ClassCastException instead of the missing-view error.
   */
  public static HomeSearchBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_home_material_sv;
      MaterialSearchView searchView = (MaterialSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.activity_home_search_container;
      RelativeLayout searchContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.activity_home_search_error;
      LinearLayout searchError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchError == null) {
        break missingId;
      }

      // Like every other view, the error text is searched for from the root, not from inside
      // searchError.
      id = R.id.activity_home_search_error_tv;
      TextView searchErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchErrorText == null) {
        break missingId;
      }

      id = R.id.activity_home_search_rv;
      RecyclerView searchRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.appbar_container;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.main_frame_container;
      FrameLayout mainFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, between the main frame and toolbar lookups, so a
      // root of another class fails with ClassCastException before the two toolbar lookups run.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      // This is the AndroidX appcompat Toolbar, so the view with this id must be that class or a
      // subclass for the cast to succeed.
      id = R.id.new_home_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new HomeSearchBinding((RelativeLayout) rootView, searchView, searchContainer,
          searchError, searchErrorText, searchRecycler, appBar, mainFrame, mainContainer, toolbar,
          toolbarContainer);
    }
    // For example, if every view through the main frame is found but the toolbar is not, id holds
    // R.id.new_home_toolbar at the break, and getResourceName turns it into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
