/*
 * Derives a log name from a view intent's class and sets the default log level.
 */
package com.melvonex.app.features.purchase

import com.talbevio.network.features.logging.LogLevel

fun PurchaseViewIntent.getIntentName(): String {
    val fullName = javaClass.name
    // For a nested class named "a.b.PurchaseViewIntent$Log" this gives "a.b.PurchaseViewIntent". A
    // class name without "$" is returned whole.
    return fullName.substringBefore("$")
}

val defaultLogLevel: LogLevel = LogLevel.INFO
