/*
 * An exception that carries only a message, which may be null.
 */
package com.melvonex.app.core.exceptions

import androidx.annotation.Keep

@Keep
class UpdatePlayException(message: String?): Exception(message)
