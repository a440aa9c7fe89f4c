/*
 * VolleyError subtype that NoConnectionError extends, so catching it catches both.
 */
package com.melvonex.app.features.download.network;

public class NetworkError extends VolleyError {
    public NetworkError() {
    }
}
