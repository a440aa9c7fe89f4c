/*
 * NetworkError subtype, so handlers for NetworkError or VolleyError also catch it.
 */
package com.melvonex.app.features.download.network;

public class NoConnectionError extends NetworkError {
    public NoConnectionError() {
    }
}
