/*
 * bind looks up the back button and then the title by id, and builds the holder only when both
 * exist. The id variable tracks the view being looked up, so the thrown NullPointerException names
 * the first one missing. getResourceName turns that id into its full resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

/**
 * Holds the views of the included toolbar layout: its back button and its title.
 */
public final class MovieInfoToolbarBinding implements ViewBinding {
  private final View rootView;

  public final ImageButton backButton;

  public final TextView titleText;

  private MovieInfoToolbarBinding(View rootView, ImageButton backButton, TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MovieInfoToolbarBinding bind(View rootView) {
    int id = R.id.movie_info_toolbar_back;
    ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton != null) {
      id = R.id.movie_info_toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        return new MovieInfoToolbarBinding(rootView, backButton, titleText);
      }
    }
    // Example: a found back button with no title reports movie_info_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
