/*
 * Binds a CoordinatorLayout-rooted screen to a linear progress indicator, a swipe-refresh layout
 * and a SabaWebView. All three are looked up by ID in a fixed order, and the first absent one is
 * named in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.app.core.platform.SabaWebView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewFragmentBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final LinearProgressIndicator progress;

  public final SwipeRefreshLayout swipeRefresh;

  public final SabaWebView webView;

  private WebViewFragmentBinding(CoordinatorLayout root,
      LinearProgressIndicator progress, SwipeRefreshLayout swipeRefresh,
      SabaWebView webView) {
    this.root = root;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The root cast to CoordinatorLayout is checked only at the return, after all three lookups
   * succeed.
   */
  public static WebViewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_webview_pb;
      LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.fragment_webview_swipe;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_webview_wb;
      // The view under this ID must be a SabaWebView or a subclass of it. Any other WebView type
      // throws ClassCastException rather than the missing-view error.
      SabaWebView webView = (SabaWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((CoordinatorLayout) rootView, progress, swipeRefresh,
          webView);
    }
    // Reached only through a break, with id naming the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
