/*
 * Binds a next-episode prompt: a LinearLayout root holding a close ImageButton, a FrameLayout
 * container, a ProgressBar and a TextView. bind casts the root first and exposes it a second time
 * as nextVideoLayoutRoot. It then resolves the four children in order and throws naming the first
 * missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root LinearLayout is also exposed as nextVideoLayoutRoot.
 */
public final class ViewNextEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout nextVideoLayoutRoot;

  @NonNull
  public final ImageButton viewNextEpisodeCloseBt;

  /**
   * A FrameLayout found by ID under the root. bind only checks that it exists and adds nothing to
   * it.
   */
  @NonNull
  public final FrameLayout viewNextEpisodeNextEpisodeContainer;

  /**
   * Bound from ID view_next_episode_progressbar, so the field name and the ID differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView viewNextEpisodeTv;

  private ViewNextEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nextVideoLayoutRoot, @NonNull ImageButton viewNextEpisodeCloseBt,
      @NonNull FrameLayout viewNextEpisodeNextEpisodeContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView viewNextEpisodeTv) {
    this.rootView = rootView;
    this.nextVideoLayoutRoot = nextVideoLayoutRoot;
    this.viewNextEpisodeCloseBt = viewNextEpisodeCloseBt;
    this.viewNextEpisodeNextEpisodeContainer = viewNextEpisodeNextEpisodeContainer;
    this.progressBar = progressBar;
    this.viewNextEpisodeTv = viewNextEpisodeTv;
  }

  @NonNull
  public static ViewNextEpisodeBinding bind(@NonNull View rootView) {
    // nextVideoLayoutRoot is the root itself, so it needs no null check and is never the reported
    // missing ID.
    LinearLayout nextVideoLayoutRoot = (LinearLayout) rootView;

    // Because the cast above runs before this block, a root that is not a LinearLayout throws
    // ClassCastException before any child is looked up.
    int id;
    missingId: {
      id = R.id.view_next_episode_close_bt;
      ImageButton viewNextEpisodeCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (viewNextEpisodeCloseBt == null) {
        break missingId;
      }

      id = R.id.view_next_episode_next_episode_container;
      FrameLayout viewNextEpisodeNextEpisodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewNextEpisodeNextEpisodeContainer == null) {
        break missingId;
      }

      // Reached only after the close button and container were found. A missing progress bar is
      // reported by its own ID.
      id = R.id.view_next_episode_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_next_episode_tv;
      TextView viewNextEpisodeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewNextEpisodeTv == null) {
        break missingId;
      }

      // rootView is cast again here although nextVideoLayoutRoot already holds the same object, so
      // the first two constructor arguments are identical.
      return new ViewNextEpisodeBinding((LinearLayout) rootView, nextVideoLayoutRoot,
          viewNextEpisodeCloseBt, viewNextEpisodeNextEpisodeContainer, progressBar,
          viewNextEpisodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
