/*
 * Binds an intro screen rooted at a CoordinatorLayout, holding a circular progress indicator and
 * two logo images found under the root. bind looks up the progress indicator, the cold-start logo
 * and the brand logo in that order, casts the root for container, and throws naming the first id
 * it could not find. The object only stores these references and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvonex.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView coldstartLogo;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView brandLogo;

  private IntroActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ImageView coldstartLogo, @NonNull CoordinatorLayout container,
      @NonNull ImageView brandLogo) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.coldstartLogo = coldstartLogo;
    this.container = container;
    this.brandLogo = brandLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is assigned before each search so that a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.intro_activity_pb;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.splash_activity_coldstart_logo;
      ImageView coldstartLogo = ViewBindings.findChildViewById(rootView, id);
      if (coldstartLogo == null) {
        break missingId;
      }

      // The cast happens before the brand logo lookup, so a root of the wrong type throws
      // ClassCastException even if that logo is missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.splash_activity_talbevio_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      return new IntroActivityBinding((CoordinatorLayout) rootView, progressIndicator, coldstartLogo,
          container, brandLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
