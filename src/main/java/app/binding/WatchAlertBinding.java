/*
 * Binds a watch alert: a ConstraintLayout root holding an icon ImageView, description and title
 * TextViews, and an indicator View. bind resolves these children in order and reuses the root as
 * playerAlertViewRoot. It either returns all six references or throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * playerAlertViewRoot and the root are the same ConstraintLayout.
 */
public final class WatchAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bound from ID image_view_watch_alert_icon, so the field name and the ID differ.
   */
  @NonNull
  public final ImageView alertIconImage;

  @NonNull
  public final ConstraintLayout playerAlertViewRoot;

  @NonNull
  public final TextView textViewWatchAlertDescription;

  @NonNull
  public final TextView textViewWatchAlertTitle;

  /**
   * Typed as a plain View, so any widget type under view_watch_alert_indicator is accepted without
   * a cast failure.
   */
  @NonNull
  public final View viewWatchAlertIndicator;

  private WatchAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIconImage, @NonNull ConstraintLayout playerAlertViewRoot,
      @NonNull TextView textViewWatchAlertDescription, @NonNull TextView textViewWatchAlertTitle,
      @NonNull View viewWatchAlertIndicator) {
    this.rootView = rootView;
    this.alertIconImage = alertIconImage;
    this.playerAlertViewRoot = playerAlertViewRoot;
    this.textViewWatchAlertDescription = textViewWatchAlertDescription;
    this.textViewWatchAlertTitle = textViewWatchAlertTitle;
    this.viewWatchAlertIndicator = viewWatchAlertIndicator;
  }

  /**
   * Checks the icon first, then takes the root as playerAlertViewRoot, then checks the description, title
   * and indicator. The first missing child ends binding.
   */
  @NonNull
  public static WatchAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_watch_alert_icon;
      ImageView alertIconImage = ViewBindings.findChildViewById(rootView, id);
      if (alertIconImage == null) {
        break missingId;
      }

      // The cast comes after the icon lookup. A root of the wrong type with no icon reports the
      // missing icon ID, while one that has the icon throws ClassCastException here.
      ConstraintLayout playerAlertViewRoot = (ConstraintLayout) rootView;

      id = R.id.text_view_watch_alert_description;
      TextView textViewWatchAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWatchAlertDescription == null) {
        break missingId;
      }

      // Checked after the description, so if both texts are missing the message names
      // text_view_watch_alert_description.
      id = R.id.text_view_watch_alert_title;
      TextView textViewWatchAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWatchAlertTitle == null) {
        break missingId;
      }

      id = R.id.view_watch_alert_indicator;
      View viewWatchAlertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewWatchAlertIndicator == null) {
        break missingId;
      }

      // The two TextViews share a type, so the description and title must stay in the
      // constructor's order, with the description before the title.
      return new WatchAlertBinding((ConstraintLayout) rootView, alertIconImage,
          playerAlertViewRoot, textViewWatchAlertDescription, textViewWatchAlertTitle,
          viewWatchAlertIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
