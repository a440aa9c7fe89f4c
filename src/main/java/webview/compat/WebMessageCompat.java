/*
 * Holds one web message, either a string or a byte array, plus the ports sent with it; the
 * constructor that is used sets the type code and leaves the other payload null.
 */
package webview.compat;

import j$.util.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import restriction.LibraryInternal;

public class WebMessageCompat {
    private final String stringData;
    private final byte[] bytesData;
    private final WebMessagePortCompat[] ports;
    /**
     * 0 for string messages and 1 for byte messages, fixed at construction.
     */
    private final int type;

    public WebMessageCompat(String stringData, WebMessagePortCompat[] ports) {
        this.stringData = stringData;
        this.bytesData = null;
        this.ports = ports;
        this.type = 0;
    }

    public String getStringData() {
        return this.stringData;
    }

    public WebMessageCompat(byte[] bytesData, WebMessagePortCompat[] ports) {
        // Byte payloads must be non-null, while the string constructor stores its argument without
        // a check.
        Objects.requireNonNull(bytesData);
        this.bytesData = bytesData;
        this.stringData = null;
        this.ports = ports;
        this.type = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @LibraryInternal
    public @interface WebMessageMarker {
    }
}
