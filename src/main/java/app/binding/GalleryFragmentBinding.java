/*
 * Binds a gallery screen made of a tab layout and a view pager under a LinearLayout root. bind
 * looks up both by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.melvonex.app.R;
import com.melvonex.app.widget.CustomSabaViewPager;
import com.melvonex.oldandroidcore.widgets.TypeFaceTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TypeFaceTabLayout tabLayout;

  public final CustomSabaViewPager viewPager;

  private GalleryFragmentBinding(LinearLayout rootView, TypeFaceTabLayout tabLayout,
      CustomSabaViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The tab layout is checked before the pager, so if both are absent only the tab layout id is
   * reported. The root is cast to LinearLayout only once both views are found, and a root of
   * another class fails with ClassCastException.
   */
  public static GalleryFragmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_gallery_tl;
      TypeFaceTabLayout tabLayout = (TypeFaceTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_gallery_vp;
      CustomSabaViewPager viewPager = (CustomSabaViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new GalleryFragmentBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
