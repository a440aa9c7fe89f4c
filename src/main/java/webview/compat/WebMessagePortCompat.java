/*
 * Abstract message port with only a library-internal constructor; WebMessageCompat stores arrays
 * of it.
 */
package webview.compat;

import restriction.LibraryInternal;

public abstract class WebMessagePortCompat {
    @LibraryInternal
    public WebMessagePortCompat() {
    }
}
