/*
 * Binds an about screen layout whose root is a ScrollView, looking up its description, info
 * container, loading indicator, logo, title and version views once and exposing them as final
 * fields. A caller passes the layout root to bind and then uses the fields and getRoot; the
 * binding holds no other state. bind checks each required child in a fixed order and reports the
 * first absent one by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final CircularProgressIndicator loadingPb;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionTv;

  private AboutFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView descriptionTv,
      @NonNull LinearLayout infoContainer, @NonNull CircularProgressIndicator loadingPb,
      @NonNull ImageView logoIv, @NonNull ScrollView scrollView, @NonNull TextView titleTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.infoContainer = infoContainer;
    this.loadingPb = loadingPb;
    this.logoIv = logoIv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out of this labeled block, id names that view. Example: if the description view exists but
    // the info container does not, the second break leaves id as about_fragment_info_container and
    // the message names it.
    missingId: {
      id = R.id.about_fragment_description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.about_fragment_info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.about_fragment_loading_pb;
      CircularProgressIndicator loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.about_fragment_logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so no lookup is done; the cast throws
      // ClassCastException if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.about_fragment_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.about_fragment_version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new AboutFragmentBinding((ScrollView) rootView, descriptionTv, infoContainer, loadingPb,
          logoIv, scrollView, titleTv, versionTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the label
    // and this local share the name missingId, which Java permits because labels live in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
