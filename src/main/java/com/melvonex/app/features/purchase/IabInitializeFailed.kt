/*
 * An exception with no message, cause or state of its own; only its type carries meaning.
 */
package com.melvonex.app.features.purchase

class IabInitializeFailed : Exception() {

}
