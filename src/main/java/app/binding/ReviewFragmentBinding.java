/*
 * Binds the review fragment. bind finds a page indicator, a toolbar, a view pager and an included
 * toolbar layout under a ConstraintLayout root, and stops at the first missing view with a
 * NullPointerException naming its id. The included layout is wrapped in its own
 * ReviewToolbarBinding, and that binding is stored instead of the raw view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.melvonex.app.R;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PageIndicatorView pageIndicator;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  public final ReviewToolbarBinding toolbarLayout;

  private ReviewFragmentBinding(ConstraintLayout rootView, PageIndicatorView pageIndicator,
      Toolbar toolbar, ViewPager viewPager, ReviewToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewFragmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_review_page_indicator;
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_review_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_review_vp;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // This view is found as a plain View because it is the root of an included layout.
      // ReviewToolbarBinding.bind gets it only after the null check, and anything that bind throws
      // leaves this method without reaching the return.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ReviewToolbarBinding binding_toolbarLayout = ReviewToolbarBinding.bind(toolbarLayout);

      // The root is cast to ConstraintLayout only after all four lookups and the nested bind
      // succeed, so a root of another class fails with ClassCastException here.
      return new ReviewFragmentBinding((ConstraintLayout) rootView, pageIndicator, toolbar,
          viewPager, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
