/*
 * Non-instantiable helper that answers feature-support queries by delegating to
 * WebViewFeatureInternal, and holds two source-only marker annotations for parameters and methods.
 */
package webview.compat;

import androidx.webkit.internal.WebViewFeatureInternal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import restriction.LibraryInternal;

public class WebViewFeatureUtil {
    private WebViewFeatureUtil() {
    }

    /**
     * Support is decided wholly by WebViewFeatureInternal.isSupported, which gets the name unchanged.
     */
    public static boolean isFeatureSupported(String str) {
        return WebViewFeatureInternal.isSupported(str);
    }

    /**
     * Library-internal marker for parameters or methods, dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @LibraryInternal
    public @interface FeatureFlagMarker {}

    /**
     * Second marker of the same kind, also source-only and library-internal.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @LibraryInternal
    public @interface FeatureGateMarker {}
}
