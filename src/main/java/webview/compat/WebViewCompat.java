/*
 * Static helpers around the platform WebView. getWebViewPackageInfo reports the loaded WebView
 * package: it uses g_2.a() on newer releases and reflection on older ones, and returns null when
 * reflection fails. postWebMessage first checks WebViewFeatureInternal.U, then wraps the WebView's
 * glue-layer provider in a WebViewProviderAdapter and hands it the name, the strings as an array
 * and the listener.
 */
package webview.compat;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.webkit.internal.g_2;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;
import androidx.webkit.internal.WebViewProviderFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewCompat {
    private static final Uri emptyUri = Uri.parse("");
    private static final Uri anyOriginUri = Uri.parse("*");

    private WebViewCompat() {
    }

    public static PackageInfo getWebViewPackageInfo() {
        // The branch is chosen by the runtime SDK level: 26 and above use g_2.a(), so reflection
        // runs only below 26.
        if (Build.VERSION.SDK_INT >= 26) {
            return g_2.a();
        }
        // Older releases only expose the loaded package through the hidden WebViewFactory
        try {
            return getLoadedPackageInfoReflectively();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Any of the four checked reflection failures turns into null, so callers must allow
            // for a null PackageInfo.
            return null;
        }
    }

    private static WebViewProviderFactory getWebViewFactory() {
        return WebViewGlueCommunicator.getFactory();
    }

    private static PackageInfo getLoadedPackageInfoReflectively() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getLoadedPackageInfo is looked up with no parameter types and invoked with a null
        // receiver, which works only because the method is static.
        Class<?> cls = Class.forName("android.webkit.WebViewFactory");
        return (PackageInfo) cls.getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }

    private static WebViewProviderBoundaryInterface createWebViewProvider(WebView webView) {
        return getWebViewFactory().createWebView(webView);
    }

    /**
     * Each call builds a new adapter around the provider that createWebViewProvider gets from the
     * glue factory for this WebView.
     */
    private static WebViewProviderAdapter getProviderAdapter(WebView webView) {
        return new WebViewProviderAdapter(createWebViewProvider(webView));
    }

    public static void postWebMessage(WebView webView, String name, Set set, PostMessageListener postMessageListener) {
        // Posting happens only if WebViewFeatureInternal.U.c() passes; otherwise the call always throws.
        if (WebViewFeatureInternal.U.c()) {
            // toArray with an empty String[] lets the collection allocate an array of the right
            // size; any element that is not a String throws ArrayStoreException.
            getProviderAdapter(webView).a(name, (String[]) set.toArray(new String[0]), postMessageListener);
            return;
        }
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }

    /**
     * Callback passed to postWebMessage; it receives the WebView, the message, a Uri, a flag and a
     * FeatureBase.
     */
    public interface PostMessageListener {
        void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean flag, FeatureBase featureBase);
    }

    public interface MessageCallbackMarker {
    }
}
