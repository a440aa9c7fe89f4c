/*
 * Gives typed access to the player screen held in a CoordinatorLayout root. That covers the player
 * view, loading indicator, cover and watermark images, toolbar, buttons, debug area and scrim,
 * plus six included sub-layouts, each wrapped in its own binding. bind walks 20 child IDs in one
 * fixed order and binds each included layout as soon as it is found. It then either returns the
 * filled instance or throws naming the first ID with no view. Every field is final and set once by
 * the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances come only from bind, because the constructor is private and bind is the only code that
 * calls it.
 */
public final class PlayerControlsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout controlsRoot;

  public final TextView debugTextView;

  public final ImageView newPlayerCoverIv;

  public final LinearLayout newPlayerDebugContainer;

  public final CircularProgressIndicator newPlayerLoadingIndicatorPb;

  /**
   * The root view itself, taken by a cast in bind, so it is the same object that getRoot returns.
   */
  public final CoordinatorLayout contentLayout;

  public final Toolbar newPlayerToolbar;

  /**
   * Found by the ID player_action_bar_unlock_screen. The field name and the ID name differ, so
   * search by the ID when tracing this view.
   */
  public final ImageView unlockScreenIv;

  public final ImageButton playerActionbarSkipAdIb;

  public final ImageView playerActionbarWatermarkIv;

  /**
   * This field, the four after it and toolbarBinding hold bindings of included layouts, not the
   * included views. Each wraps the view found by its matching ID.
   */
  public final NextPartViewBinding goNextSerialPart;

  public final LikeVideoViewBinding likeVideoView;

  public final ViewNextEpisodeBinding nextEpisodeView;

  public final WatchAlertBinding playerAlertView;

  public final RecommendedVideoBinding recommendedVideoView;

  public final MaterialButton playerActivitySkipIntroBtn;

  public final PlayerToolbarBinding toolbarBinding;

  public final TextView sourceTypeTv;

  public final StyledPlayerView playerView;

  public final Button retryBtn;

  /**
   * Typed as a plain View, so any view type under top_scrim satisfies the lookup.
   */
  public final View topScrim;

  /**
   * Takes its arguments in field order. bind passes the nested bindings, not the raw included
   * views, in the six binding slots.
   */
  private PlayerControlsBinding(CoordinatorLayout rootView, LinearLayout controlsRoot,
      TextView debugTextView, ImageView newPlayerCoverIv, LinearLayout newPlayerDebugContainer,
      CircularProgressIndicator newPlayerLoadingIndicatorPb, CoordinatorLayout contentLayout, Toolbar newPlayerToolbar,
      ImageView unlockScreenIv, ImageButton playerActionbarSkipAdIb, ImageView playerActionbarWatermarkIv,
      NextPartViewBinding goNextSerialPart, LikeVideoViewBinding likeVideoView,
      ViewNextEpisodeBinding nextEpisodeView, WatchAlertBinding playerAlertView,
      RecommendedVideoBinding recommendedVideoView, MaterialButton playerActivitySkipIntroBtn,
      PlayerToolbarBinding toolbarBinding, TextView sourceTypeTv, StyledPlayerView playerView,
      Button retryBtn, View topScrim) {
    this.rootView = rootView;
    this.controlsRoot = controlsRoot;
    this.debugTextView = debugTextView;
    this.newPlayerCoverIv = newPlayerCoverIv;
    this.newPlayerDebugContainer = newPlayerDebugContainer;
    this.newPlayerLoadingIndicatorPb = newPlayerLoadingIndicatorPb;
    this.contentLayout = contentLayout;
    this.newPlayerToolbar = newPlayerToolbar;
    this.unlockScreenIv = unlockScreenIv;
    this.playerActionbarSkipAdIb = playerActionbarSkipAdIb;
    this.playerActionbarWatermarkIv = playerActionbarWatermarkIv;
    this.goNextSerialPart = goNextSerialPart;
    this.likeVideoView = likeVideoView;
    this.nextEpisodeView = nextEpisodeView;
    this.playerAlertView = playerAlertView;
    this.recommendedVideoView = recommendedVideoView;
    this.playerActivitySkipIntroBtn = playerActivitySkipIntroBtn;
    this.toolbarBinding = toolbarBinding;
    this.sourceTypeTv = sourceTypeTv;
    this.playerView = playerView;
    this.retryBtn = retryBtn;
    this.topScrim = topScrim;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each child in declaration order, and any null breaks out of the labeled block with id
   * set to that lookup. On success every field is non-null.
   */
  public static PlayerControlsBinding bind(View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names when several views are
      // missing, so moving one changes the message.
      id = R.id.controls_root;
      LinearLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.new_player_cover_iv;
      ImageView newPlayerCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (newPlayerCoverIv == null) {
        break missingId;
      }

      id = R.id.new_player_debug_container;
      LinearLayout newPlayerDebugContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPlayerDebugContainer == null) {
        break missingId;
      }

      id = R.id.new_player_loading_indicator_pb;
      CircularProgressIndicator newPlayerLoadingIndicatorPb = ViewBindings.findChildViewById(rootView, id);
      if (newPlayerLoadingIndicatorPb == null) {
        break missingId;
      }

      // The cast runs only after the first five lookups succeed. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException here rather than at the start.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.new_player_toolbar;
      Toolbar newPlayerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newPlayerToolbar == null) {
        break missingId;
      }

      id = R.id.player_action_bar_unlock_screen;
      ImageView unlockScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenIv == null) {
        break missingId;
      }

      id = R.id.player_actionbar_skip_ad_ib;
      ImageButton playerActionbarSkipAdIb = ViewBindings.findChildViewById(rootView, id);
      if (playerActionbarSkipAdIb == null) {
        break missingId;
      }

      id = R.id.player_actionbar_watermark_iv;
      ImageView playerActionbarWatermarkIv = ViewBindings.findChildViewById(rootView, id);
      if (playerActionbarWatermarkIv == null) {
        break missingId;
      }

      id = R.id.player_activity_go_next_serial_part;
      // Each included layout is fetched as a plain View and bound right away. Its nested bind runs
      // before the next lookup, so any exception it raises ends this method before the remaining
      // IDs are checked.
      View goNextSerialPart = ViewBindings.findChildViewById(rootView, id);
      if (goNextSerialPart == null) {
        break missingId;
      }
      NextPartViewBinding binding_goNextSerialPart = NextPartViewBinding.bind(goNextSerialPart);

      id = R.id.player_activity_like_video_view;
      View likeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (likeVideoView == null) {
        break missingId;
      }
      LikeVideoViewBinding binding_likeVideoView = LikeVideoViewBinding.bind(likeVideoView);

      id = R.id.player_activity_next_episode;
      View nextEpisodeView = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeView == null) {
        break missingId;
      }
      ViewNextEpisodeBinding binding_nextEpisodeView = ViewNextEpisodeBinding.bind(nextEpisodeView);

      id = R.id.player_activity_player_alert;
      View playerAlertView = ViewBindings.findChildViewById(rootView, id);
      if (playerAlertView == null) {
        break missingId;
      }
      WatchAlertBinding binding_playerAlertView = WatchAlertBinding.bind(playerAlertView);

      id = R.id.player_activity_recommended_video_view;
      View recommendedVideoView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVideoView == null) {
        break missingId;
      }
      RecommendedVideoBinding binding_recommendedVideoView = RecommendedVideoBinding.bind(recommendedVideoView);

      id = R.id.player_activity_skip_intro_btn;
      MaterialButton playerActivitySkipIntroBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerActivitySkipIntroBtn == null) {
        break missingId;
      }

      id = R.id.player_activity_toolbar;
      // The field is a PlayerToolbarBinding, unlike the newPlayerToolbar field, which holds a Toolbar found
      // by a different ID.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      PlayerToolbarBinding binding_toolbarBinding = PlayerToolbarBinding.bind(toolbarBinding);

      id = R.id.player_source_type_tv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.top_scrim;
      // Last lookup: once it passes, every argument handed to the constructor is non-null.
      View topScrim = ViewBindings.findChildViewById(rootView, id);
      if (topScrim == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; contentLayout already holds the same object,
      // so the two fields refer to one view.
      return new PlayerControlsBinding((CoordinatorLayout) rootView, controlsRoot, debugTextView,
          newPlayerCoverIv, newPlayerDebugContainer, newPlayerLoadingIndicatorPb, contentLayout, newPlayerToolbar, unlockScreenIv,
          playerActionbarSkipAdIb, playerActionbarWatermarkIv, binding_goNextSerialPart, binding_likeVideoView,
          binding_nextEpisodeView, binding_playerAlertView, binding_recommendedVideoView,
          playerActivitySkipIntroBtn, binding_toolbarBinding, sourceTypeTv, playerView, retryBtn, topScrim);
    }
    // Example: if the 18 earlier lookups and the six nested binds succeed but retry_button is
    // absent, id holds R.id.retry_button and the message ends with id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
