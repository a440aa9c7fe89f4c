/*
 * Binds a search row layout: a LinearLayout root holding a delete ImageView and a query TextView,
 * found in that order. If either is absent, bind throws a NullPointerException naming its id. A
 * root of another type fails with ClassCastException only after both children are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class SearchItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  @Override
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  public final ImageView deleteImage;

  public final TextView queryText;

  private SearchItemBinding(LinearLayout rootView, ImageView deleteImage,
      TextView queryText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.queryText = queryText;
  }

  /**
   * The delete icon is checked first, so when both children are missing the message names
   * search_item_delete_iv.
   */
  public static SearchItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.search_item_delete_iv;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.search_item_query_tv;
      TextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      return new SearchItemBinding((LinearLayout) rootView, deleteImage, queryText);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
