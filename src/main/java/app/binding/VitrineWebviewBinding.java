/*
 * Binds a web view layout rooted at a ConstraintLayout, holding a SabaWebView and a FrameLayout
 * container found by id under the root. bind checks the web view first, then the container, and
 * throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonex.app.R;
import com.melvonex.app.core.platform.SabaWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VitrineWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SabaWebView webview;

  @NonNull
  public final FrameLayout webviewContainer;

  private VitrineWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull SabaWebView webview,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VitrineWebviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.vitrine_webview;
      // The web view is found by id among the root's descendants; its declared type is
      // SabaWebView, so a view of another type with this id throws ClassCastException at this
      // assignment.
      SabaWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.vitrine_webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new VitrineWebviewBinding((ConstraintLayout) rootView, webview, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
