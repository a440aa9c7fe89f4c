/*
 * VolleyError subtype with no message or cause, told apart only by type.
 */
package com.melvonex.app.features.download.network;

public class ParseError extends VolleyError {
    public ParseError() {
    }
}
