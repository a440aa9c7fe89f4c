/*
 * Library-internal annotation that exists only in source code and carries no values.
 */
package webview.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import restriction.LibraryInternal;

@Retention(RetentionPolicy.SOURCE)
@LibraryInternal
public @interface WebViewSupportMarker {}
