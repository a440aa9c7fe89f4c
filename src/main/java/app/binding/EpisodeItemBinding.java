/*
 * Binds a layout whose root is a ConstraintLayout holding one required TextView. bind finds the
 * TextView under the root and wraps both, or throws naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeItemTv;

  private EpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView episodeItemTv) {
    this.rootView = rootView;
    this.episodeItemTv = episodeItemTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and reaches the throw below, where id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.episode_item_tv;
      TextView episodeItemTv = ViewBindings.findChildViewById(rootView, id);
      if (episodeItemTv == null) {
        break missingId;
      }

      return new EpisodeItemBinding((ConstraintLayout) rootView, episodeItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
