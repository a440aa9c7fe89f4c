/*
 * Binds the cast control layout. The static bind method looks up twenty child views under a
 * RelativeLayout root by resource id, one after another, and passes them with the root to a
 * private constructor. Every lookup shares one id variable inside a labeled block. The first
 * lookup that yields null breaks out of the block, and bind throws a NullPointerException naming
 * that id. The return at the end of the block is reached only when all twenty lookups succeed, and
 * callers get the root back through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. All view fields are public and
 * final, so callers read them directly and they never change after construction.
 */
public final class CastControlViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout optionsContainer;

  public final ImageButton volumeButton;

  public final LinearLayout volumeContainer;

  public final ProgressBar volumeProgress;

  public final TextView volumeText;

  public final ImageView coverImage;

  public final CircularProgressIndicator loadingIndicator;

  public final LinearLayout mediaControlContainer;

  public final TextView titleText;

  public final TextView deviceNameText;

  public final ImageButton closeButton;

  public final ImageButton fastForwardButton;

  public final CheckBox loopingCheck;

  public final ImageButton playPauseButton;

  public final ImageButton rewindButton;

  public final TextView streamDuration;

  public final TextView streamPosition;

  public final SeekBar streamSeekBar;

  public final CheckBox subtitlesCheck;

  public final SeekBar volumeSeekBar;

  /**
   * The root and twenty views must arrive in the same order bind passes them. Many parameters
   * share a type (five ImageButtons, five TextViews, three LinearLayouts, two SeekBars, two
   * CheckBoxes), so swapping two of them would still compile but would wire the wrong view to a
   * field.
   */
  private CastControlViewBinding(RelativeLayout rootView, LinearLayout optionsContainer,
      ImageButton volumeButton, LinearLayout volumeContainer, ProgressBar volumeProgress,
      TextView volumeText, ImageView coverImage, CircularProgressIndicator loadingIndicator,
      LinearLayout mediaControlContainer, TextView titleText, TextView deviceNameText,
      ImageButton closeButton, ImageButton fastForwardButton, CheckBox loopingCheck,
      ImageButton playPauseButton, ImageButton rewindButton, TextView streamDuration,
      TextView streamPosition, SeekBar streamSeekBar, CheckBox subtitlesCheck,
      SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.volumeButton = volumeButton;
    this.volumeContainer = volumeContainer;
    this.volumeProgress = volumeProgress;
    this.volumeText = volumeText;
    this.coverImage = coverImage;
    this.loadingIndicator = loadingIndicator;
    this.mediaControlContainer = mediaControlContainer;
    this.titleText = titleText;
    this.deviceNameText = deviceNameText;
    this.closeButton = closeButton;
    this.fastForwardButton = fastForwardButton;
    this.loopingCheck = loopingCheck;
    this.playPauseButton = playPauseButton;
    this.rewindButton = rewindButton;
    this.streamDuration = streamDuration;
    this.streamPosition = streamPosition;
    this.streamSeekBar = streamSeekBar;
    this.subtitlesCheck = subtitlesCheck;
    this.volumeSeekBar = volumeSeekBar;
  }

  /**
   * Returns the RelativeLayout given to bind. The return type is narrowed from View, so callers
   * need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of the cast control layout. Each found view is cast to the class of
   * its field, so a view with a matching id but another class raises ClassCastException rather
   * than the missing-view error.
   */
  public static CastControlViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and lands on the throw below, so reaching the
    // throw always means some lookup returned null.
    missingId: {
      id = R.id.cast_control_view_options_container;
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // A null here ends binding at the first absent view. Later lookups are never tried, so the
      // error names only one id even when several views are missing.
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.cast_control_view_volume_btn;
      ImageButton volumeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.cast_control_view_volume_container;
      LinearLayout volumeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // For example, if the options container and volume button are found but this view is not, id
      // still holds R.id.cast_control_view_volume_container when the break runs, so the message
      // names that resource.
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.cast_control_view_volume_pb;
      ProgressBar volumeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      id = R.id.cast_control_view_volume_tv;
      TextView volumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.cast_cover_iv;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cast_loading_pb;
      // The cast requires a Material CircularProgressIndicator (or subclass) for this id; a plain
      // ProgressBar with the same id would fail the cast.
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.cast_media_control_container;
      LinearLayout mediaControlContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaControlContainer == null) {
        break missingId;
      }

      id = R.id.cast_title_tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cast_view_device_name_tv;
      TextView deviceNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fastForwardButton;
      ImageButton fastForwardButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.loopingButton;
      CheckBox loopingCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (loopingCheck == null) {
        break missingId;
      }

      id = R.id.play_pause_view;
      ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.stream_duration;
      TextView streamDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streamDuration == null) {
        break missingId;
      }

      id = R.id.stream_position;
      TextView streamPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streamPosition == null) {
        break missingId;
      }

      id = R.id.stream_seek_bar;
      SeekBar streamSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (streamSeekBar == null) {
        break missingId;
      }

      id = R.id.subtitlesButton;
      CheckBox subtitlesCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (subtitlesCheck == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded, so a root of
      // another class fails with ClassCastException at this point.
      return new CastControlViewBinding((RelativeLayout) rootView, optionsContainer, volumeButton,
          volumeContainer, volumeProgress, volumeText, coverImage, loadingIndicator,
          mediaControlContainer, titleText, deviceNameText, closeButton, fastForwardButton,
          loopingCheck, playPauseButton, rewindButton, streamDuration, streamPosition, streamSeekBar,
          subtitlesCheck, volumeSeekBar);
    }
    // Runs only on the failure path. getResourceName turns the numeric id back into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with all twenty views
    // set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
