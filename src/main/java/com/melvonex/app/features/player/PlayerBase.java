/*
 * Abstract class with no members; it can only be subclassed, not instantiated.
 */
package com.melvonex.app.features.player;

public abstract class PlayerBase {
}
