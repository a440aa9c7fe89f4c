/*
 * Binds a small pill: a RelativeLayout root holding a LinearLayout container, a TextView and an
 * ImageView. bind finds them in that order and throws naming the first missing ID; otherwise it
 * returns all four views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GreenPillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout greenPillContainer;

  @NonNull
  public final TextView greenPillTv;

  /**
   * Holds an ImageView, found under ID play_pill_tv, so it offers image setters rather than text
   * setters.
   */
  @NonNull
  public final ImageView playPillTv;

  private GreenPillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout greenPillContainer, @NonNull TextView greenPillTv,
      @NonNull ImageView playPillTv) {
    this.rootView = rootView;
    this.greenPillContainer = greenPillContainer;
    this.greenPillTv = greenPillTv;
    this.playPillTv = playPillTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root, so the TextView and ImageView may sit
      // inside this container or beside it.
      id = R.id.green_pill_container;
      LinearLayout greenPillContainer = ViewBindings.findChildViewById(rootView, id);
      if (greenPillContainer == null) {
        break missingId;
      }

      id = R.id.green_pill_tv;
      TextView greenPillTv = ViewBindings.findChildViewById(rootView, id);
      if (greenPillTv == null) {
        break missingId;
      }

      id = R.id.play_pill_tv;
      ImageView playPillTv = ViewBindings.findChildViewById(rootView, id);
      if (playPillTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new GreenPillBinding((RelativeLayout) rootView, greenPillContainer, greenPillTv,
          playPillTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
