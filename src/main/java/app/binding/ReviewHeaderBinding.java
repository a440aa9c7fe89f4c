/*
 * Binds a review section header: a LinearLayout root with a HeaderView, a PageIndicatorView and a
 * WrapContentHeightViewPager. bind checks the three ids in that order and throws at the first
 * absent one, naming it. The pager and indicator are only held here, and nothing in this code
 * connects them to each other.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.melvonex.app.utils.WrapContentHeightViewPager;
import com.melvonex.app.widget.HeaderView;
import com.rd.PageIndicatorView;

public final class ReviewHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  @Override
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  public final HeaderView header;

  public final PageIndicatorView pageIndicator;

  public final WrapContentHeightViewPager pager;

  private ReviewHeaderBinding(LinearLayout rootView, HeaderView header,
      PageIndicatorView pageIndicator,
      WrapContentHeightViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  /**
   * Each call builds a fresh holder and keeps no state between binds, so rebinding a recycled root
   * simply repeats the three lookups.
   */
  public static ReviewHeaderBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.item_review_header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_review_page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.item_review_vp;
      WrapContentHeightViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ReviewHeaderBinding((LinearLayout) rootView, header, pageIndicator, pager);
    }
    // For example, with the header present and the indicator missing, the message names
    // item_review_page_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
