package qualifier

import javax.inject.Qualifier

/** Marks the DAO that DownloadFileDaoHolder holds. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DaoQualifier
