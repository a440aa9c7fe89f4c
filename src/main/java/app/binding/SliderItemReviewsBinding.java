/*
 * Gives typed access to a reviews section in a LinearLayout root, made up of a header view and a
 * RecyclerView. bind finds the header, casts the root, then finds the list. It returns a filled
 * instance or throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.melvonex.app.widget.HeaderView;

public final class SliderItemReviewsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by R.id.slider_item_more_reviews_container, whose name differs from this field's name.
   */
  public final HeaderView moreReviewsHeader;

  /**
   * The root view itself; bind fills this field and rootView from one view.
   */
  public final LinearLayout reviewsContainer;

  public final RecyclerView recyclerView;

  private SliderItemReviewsBinding(LinearLayout rootView, HeaderView moreReviewsHeader,
      LinearLayout reviewsContainer, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreReviewsHeader = moreReviewsHeader;
    this.reviewsContainer = reviewsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SliderItemReviewsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.slider_item_more_reviews_container;
      HeaderView moreReviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreReviewsHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only once the header
      // has been found.
      LinearLayout reviewsContainer = (LinearLayout) rootView;

      id = R.id.slider_show_item_recyclerview_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SliderItemReviewsBinding((LinearLayout) rootView, moreReviewsHeader,
          reviewsContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
