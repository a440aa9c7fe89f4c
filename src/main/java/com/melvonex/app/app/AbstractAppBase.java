/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.melvonex.app.app;

public abstract class AbstractAppBase {
}
