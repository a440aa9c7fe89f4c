/*
 * An exception that passes its nullable message straight to Exception.
 */
package com.melvonex.android.core.utils.exceptions

class InvalidCredentialsException(msg: String?) : Exception(msg)
