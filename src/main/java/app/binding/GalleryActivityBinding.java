/*
 * Gives typed access to the view pager and page indicator inside a CoordinatorLayout root. bind
 * finds both children by ID, pager first. It returns a filled instance, or throws naming the first
 * ID that has no matching view.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class GalleryActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ViewPager viewPager;

  public final CircleIndicator indicator;

  /**
   * The root view itself, so this field and getRoot return one object.
   */
  public final CoordinatorLayout contentLayout;

  private GalleryActivityBinding(CoordinatorLayout rootView, ViewPager viewPager,
      CircleIndicator indicator, CoordinatorLayout contentLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static GalleryActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activity_gallery_album_vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.activity_gallery_indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type fails with
      // ClassCastException only once both children have been found.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      return new GalleryActivityBinding((CoordinatorLayout) rootView, viewPager, indicator,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
