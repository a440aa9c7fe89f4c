/*
 * An instance exists only when both the back button and the title are found under rootView, looked
 * up in that order. On failure, id still holds the id whose lookup came back null, so the
 * NullPointerException names that view. For example, it names toolbar_back_btn when the back
 * button is missing, and the title is then never searched.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

/**
 * The toolbar included at the top of a list page: a back button and the page title.
 */
public final class ReviewToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView title;

  private ReviewToolbarBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar_back_btn;
    ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
    if (backBtn != null) {
      id = R.id.toolbar_title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new ReviewToolbarBinding(rootView, backBtn, title);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
