/*
 * Dagger qualifier that tells apart bindings of the same type used for update downloads.
 */
package update2

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UpdateDownloadQualifier
