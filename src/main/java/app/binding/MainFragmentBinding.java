/*
 * Binds a layout with a CoordinatorLayout root and two required children, a BottomNavigationView
 * and a CustomSabaViewPager, both found by id in bind. If either is absent, bind throws a
 * NullPointerException naming that id instead of returning an instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvonex.app.R;
import com.melvonex.app.widget.CustomSabaViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final CustomSabaViewPager viewPager;

  private MainFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull CustomSabaViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the bottom navigation first and the pager second. If both are missing, only
   * main_fragment_bn is reported, because the first null breaks out before the second lookup runs.
   * The root is cast to CoordinatorLayout only after both are found.
   */
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.main_fragment_bn;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.main_fragment_vp;
      CustomSabaViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainFragmentBinding((CoordinatorLayout) rootView, bottomNav, viewPager);
    }
    // Reached only by a break; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
