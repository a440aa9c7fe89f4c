/*
 * Holds one shared string constant, ERROR, whose value is "error".
 */
package com.melvonex.app.commons

object ServerCodes {
    val ERROR = "error"
}
