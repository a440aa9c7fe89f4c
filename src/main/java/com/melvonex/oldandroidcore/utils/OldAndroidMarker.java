/*
 * Declares an empty package-private interface with no methods or constants of its own.
 */
package com.melvonex.oldandroidcore.utils;

abstract interface OldAndroidMarker
{
}
