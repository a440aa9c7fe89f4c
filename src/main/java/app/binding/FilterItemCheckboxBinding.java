/*
 * Binds a filter option card: a CardView root holding a Switch and its title TextView. bind finds
 * the Switch, then the title, and throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view with ID filter_item_checkbox_cb is stored as an android.widget.Switch. If the layout
   * puts another view type there, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch filterItemCheckboxCb;

  @NonNull
  public final TextView filterItemCheckboxTitleTv;

  private FilterItemCheckboxBinding(@NonNull CardView rootView,
      @NonNull Switch filterItemCheckboxCb, @NonNull TextView filterItemCheckboxTitleTv) {
    this.rootView = rootView;
    this.filterItemCheckboxCb = filterItemCheckboxCb;
    this.filterItemCheckboxTitleTv = filterItemCheckboxTitleTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_item_checkbox_cb;
      Switch filterItemCheckboxCb = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCheckboxCb == null) {
        break missingId;
      }

      // Checked second, so a missing title is reported only when the Switch was found.
      id = R.id.filter_item_checkbox_title_tv;
      TextView filterItemCheckboxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCheckboxTitleTv == null) {
        break missingId;
      }

      return new FilterItemCheckboxBinding((CardView) rootView, filterItemCheckboxCb,
          filterItemCheckboxTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
