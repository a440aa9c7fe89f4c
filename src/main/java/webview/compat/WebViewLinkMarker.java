/*
 * Marker annotation without elements, dropped at compile time by its SOURCE retention.
 */
package webview.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import restriction.LibraryInternal;

@Retention(RetentionPolicy.SOURCE)
@LibraryInternal
public @interface WebViewLinkMarker {}
