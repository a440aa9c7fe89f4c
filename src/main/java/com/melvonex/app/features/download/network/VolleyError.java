/*
 * Checked base of these error types, extending Exception with no message or cause.
 */
package com.melvonex.app.features.download.network;

public class VolleyError extends Exception {
    public VolleyError() {
    }
}
