/*
 * Empty abstract class with no members; subclasses inherit only its type.
 */
package com.melvonex.app.ui.activities;

public abstract class BaseActivityMarker {
}
