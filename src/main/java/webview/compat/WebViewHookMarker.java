/*
 * Source-retention, library-internal marker with no elements and no runtime presence.
 */
package webview.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import restriction.LibraryInternal;

@Retention(RetentionPolicy.SOURCE)
@LibraryInternal
public @interface WebViewHookMarker {}
