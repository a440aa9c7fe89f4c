/*
 * Declares one suspending call that passes a log entry onward.
 */
package app.logging

import com.talbevio.network.features.logging.LogLevel

/** Sends app logs to the server. */
interface LogRepository {
    suspend fun log(level: LogLevel, message: String?, data: Map<String, String>)
}
