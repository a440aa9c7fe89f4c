/*
 * Binds a layout whose LinearLayout root holds one required RecyclerView; with a single lookup,
 * bind checks and throws inline without a labelled block.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class HomeRecomItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  @Override
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  public final RecyclerView recyclerView;

  private HomeRecomItemBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public static HomeRecomItemBinding bind(View rootView) {
    int id = R.id.item_home_recom_inner_rv;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The message carries the resource name of the id rather than the raw int, so a missing
      // item_home_recom_inner_rv is named in the crash.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HomeRecomItemBinding((LinearLayout) rootView, recyclerView);
  }
}
