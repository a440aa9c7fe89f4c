/*
 * Binds a message panel with a RelativeLayout root holding a Button, an icon ImageView and a
 * TextView. bind finds them in that order and returns a binding only when all three exist;
 * otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MovieMessageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain android.widget.Button. A layout element of another type under this ID makes bind fail
   * with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final Button movieMessageViewBt;

  @NonNull
  public final ImageView movieMessageViewIconIv;

  @NonNull
  public final TextView movieMessageViewTv;

  private MovieMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button movieMessageViewBt, @NonNull ImageView movieMessageViewIconIv,
      @NonNull TextView movieMessageViewTv) {
    this.rootView = rootView;
    this.movieMessageViewBt = movieMessageViewBt;
    this.movieMessageViewIconIv = movieMessageViewIconIv;
    this.movieMessageViewTv = movieMessageViewTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieMessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.movie_message_view_bt;
      Button movieMessageViewBt = ViewBindings.findChildViewById(rootView, id);
      if (movieMessageViewBt == null) {
        break missingId;
      }

      id = R.id.movie_message_view_icon_iv;
      ImageView movieMessageViewIconIv = ViewBindings.findChildViewById(rootView, id);
      if (movieMessageViewIconIv == null) {
        break missingId;
      }

      // Checked last, so a missing message text is reported only after the button and icon were
      // found.
      id = R.id.movie_message_view_tv;
      TextView movieMessageViewTv = ViewBindings.findChildViewById(rootView, id);
      if (movieMessageViewTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type surfaces only after all
      // three children resolve.
      return new MovieMessageViewBinding((RelativeLayout) rootView, movieMessageViewBt, movieMessageViewIconIv, movieMessageViewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
