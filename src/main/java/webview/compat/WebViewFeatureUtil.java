package webview.compat;

import androidx.webkit.internal.w_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import restriction.LibraryInternal;

public class WebViewFeatureUtil {
    private WebViewFeatureUtil() {
    }

    /**
     * Support is decided wholly by w_2.b, which gets the name unchanged.
     */
    public static boolean isFeatureSupported(String str) {
        return w_2.b(str);
    }

    /**
     * Both markers fit only parameters or methods and vanish after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @LibraryInternal
    public @interface FeatureFlagMarker {}

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @LibraryInternal
    public @interface FeatureGateMarker {}
}
