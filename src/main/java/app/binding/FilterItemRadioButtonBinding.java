/*
 * Binds an expandable single-choice filter card: a CardView root holding a header
 * ConstraintLayout, an arrow ImageView, two title TextViews and a RecyclerView. bind resolves the
 * five children in a fixed order, stops at the first one that is missing and throws naming its ID.
 * Only when all five resolve does it cast the root and build the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView filterItemRadioButtonArrowIv;

  /**
   * Looked up by ID like the other children, so it is a separate ConstraintLayout inside the card
   * and not the CardView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout filterItemRadioButtonHeaderRoot;

  /**
   * Bound as a bare RecyclerView; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView filterItemRadioButtonItemsRv;

  @NonNull
  public final TextView filterItemRadioButtonTitleSelectedTv;

  @NonNull
  public final TextView filterItemRadioButtonTitleTv;

  private FilterItemRadioButtonBinding(@NonNull CardView rootView,
      @NonNull ImageView filterItemRadioButtonArrowIv,
      @NonNull ConstraintLayout filterItemRadioButtonHeaderRoot,
      @NonNull RecyclerView filterItemRadioButtonItemsRv,
      @NonNull TextView filterItemRadioButtonTitleSelectedTv,
      @NonNull TextView filterItemRadioButtonTitleTv) {
    this.rootView = rootView;
    this.filterItemRadioButtonArrowIv = filterItemRadioButtonArrowIv;
    this.filterItemRadioButtonHeaderRoot = filterItemRadioButtonHeaderRoot;
    this.filterItemRadioButtonItemsRv = filterItemRadioButtonItemsRv;
    this.filterItemRadioButtonTitleSelectedTv = filterItemRadioButtonTitleSelectedTv;
    this.filterItemRadioButtonTitleTv = filterItemRadioButtonTitleTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run arrow, header, list, selected title, then title. If both the arrow and the
    // title are missing, bind breaks at the first step and the message names
    // filter_item_radio_button_arrow_iv.
    missingId: {
      id = R.id.filter_item_radio_button_arrow_iv;
      ImageView filterItemRadioButtonArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRadioButtonArrowIv == null) {
        break missingId;
      }

      id = R.id.filter_item_radio_button_header_root;
      ConstraintLayout filterItemRadioButtonHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRadioButtonHeaderRoot == null) {
        break missingId;
      }

      id = R.id.filter_item_radio_button_items_rv;
      RecyclerView filterItemRadioButtonItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRadioButtonItemsRv == null) {
        break missingId;
      }

      id = R.id.filter_item_radio_button_title_selected_tv;
      TextView filterItemRadioButtonTitleSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRadioButtonTitleSelectedTv == null) {
        break missingId;
      }

      id = R.id.filter_item_radio_button_title_tv;
      TextView filterItemRadioButtonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRadioButtonTitleTv == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order. The two TextViews
      // share a type, so swapping them would compile but bind the wrong views.
      return new FilterItemRadioButtonBinding((CardView) rootView, filterItemRadioButtonArrowIv,
          filterItemRadioButtonHeaderRoot, filterItemRadioButtonItemsRv,
          filterItemRadioButtonTitleSelectedTv, filterItemRadioButtonTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
