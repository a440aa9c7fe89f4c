/*
 * Abstract holder for two nested source-retention marker annotations, PrimaryMarker and
 * SecondaryMarker, both library-internal and absent from compiled classes.
 */
package webview.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import restriction.LibraryInternal;

public abstract class WebViewAnnotations {
    @Retention(RetentionPolicy.SOURCE)
    @LibraryInternal
    public @interface PrimaryMarker {}

    @Retention(RetentionPolicy.SOURCE)
    @LibraryInternal
    public @interface SecondaryMarker {}
}
