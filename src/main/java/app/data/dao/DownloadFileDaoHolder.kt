/*
 * Holds the DownloadFileDao chosen by DaoQualifier, supplied through constructor injection.
 */
package app.data.dao

import javax.inject.Inject
import qualifier.DaoQualifier

class DownloadFileDaoHolder @Inject constructor(
    @DaoQualifier private val downloadFileDao: DownloadFileDao
)
