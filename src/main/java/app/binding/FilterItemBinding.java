/*
 * Binds a filter row whose LinearLayout root holds an ImageView and a TextView. bind finds both
 * under the root, checking the image first, and throws naming the first ID that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterItemIv;

  @NonNull
  public final TextView filterItemTv;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterItemIv,
      @NonNull TextView filterItemTv) {
    this.rootView = rootView;
    this.filterItemIv = filterItemIv;
    this.filterItemTv = filterItemTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_item_iv;
      ImageView filterItemIv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemIv == null) {
        break missingId;
      }

      // Reached only after the image was found, so when both views are missing the error names
      // filter_item_iv.
      id = R.id.filter_item_tv;
      TextView filterItemTv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type with a
      // missing child reports the missing ID rather than a ClassCastException.
      return new FilterItemBinding((LinearLayout) rootView, filterItemIv, filterItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
