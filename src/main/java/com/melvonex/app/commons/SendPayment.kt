/*
 * Holds one payment result as a type string and a value string.
 */
package com.melvonex.app.commons


data class SendPayment(val type: String, val value: String)
