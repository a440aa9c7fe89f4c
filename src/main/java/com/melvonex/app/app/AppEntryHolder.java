/*
 * Declares an empty abstract class; it contains no members.
 */
package com.melvonex.app.app;

public abstract class AppEntryHolder {
}
