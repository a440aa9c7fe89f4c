/*
 * Server log severities, each with the integer it is sent as.
 */
package com.talbevio.network.features.logging

/** Severity of a log sent to the server (LogService), in rising order; levelConstant is the wire value. */
enum class LogLevel(val levelConstant: Int) {
    DEBUG(100),
    INFO(200),
    ERROR(400),
    ALERT(550),
}
