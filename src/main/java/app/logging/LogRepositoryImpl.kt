/*
 * Forwards each log entry to LogService and passes the level as its levelConstant rather than the
 * enum itself.
 */
package app.logging

import com.talbevio.network.features.logging.LogLevel
import com.talbevio.network.features.logging.LogService
import javax.inject.Inject

/** [LogRepository] over the legacy [LogService] endpoint. */
class LogRepositoryImpl @Inject constructor(
    private val logService: LogService,
) : LogRepository {
    override suspend fun log(level: LogLevel, message: String?, data: Map<String, String>) {
        logService.log(level.levelConstant, message, data)
    }
}
