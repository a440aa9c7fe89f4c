/*
 * Binds the Chromecast device-list bottom sheet. bind looks up four views under a LinearLayout
 * root, in the order progress indicator, container, play button, recycler, and passes them to a
 * private constructor. A lookup that returns null breaks out of the labeled block, so the shared
 * id names the missing view in a NullPointerException. Only when all four views are found does the
 * block return a binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are public and final and are set once by the private constructor, so only bind
 * creates instances.
 */
public final class DevicesChromecastBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircularProgressIndicator progressIndicator;

  public final LinearLayout container;

  public final ImageButton playButton;

  public final RecyclerView devicesRecycler;

  private DevicesChromecastBottomSheetBinding(LinearLayout rootView,
      CircularProgressIndicator progressIndicator, LinearLayout container, ImageButton playButton,
      RecyclerView devicesRecycler) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.container = container;
    this.playButton = playButton;
    this.devicesRecycler = devicesRecycler;
  }

  public static DevicesChromecastBottomSheetBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomsheet_view_devices_chromecast_buffering_pb;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.bottomsheet_view_devices_chromecast_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bottomsheet_view_devices_chromecast_play_btn;
      ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_view_devices_rv;
      RecyclerView devicesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new DevicesChromecastBottomSheetBinding((LinearLayout) rootView, progressIndicator,
          container, playButton, devicesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
