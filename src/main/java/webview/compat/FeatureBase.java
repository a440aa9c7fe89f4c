/*
 * Abstract base with only a library-internal constructor; PostMessageListener.onPostMessage
 * receives one.
 */
package webview.compat;

import restriction.LibraryInternal;

public abstract class FeatureBase {
    @LibraryInternal
    public FeatureBase() {
    }
}
