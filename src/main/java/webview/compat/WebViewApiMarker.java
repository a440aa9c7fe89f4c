/*
 * Library-internal marker annotation kept only in source and discarded by the compiler.
 */
package webview.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import restriction.LibraryInternal;

@Retention(RetentionPolicy.SOURCE)
@LibraryInternal
public @interface WebViewApiMarker {}
