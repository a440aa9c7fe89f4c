/*
 * Qualifier that separates the injected client id String from other String bindings.
 */
package credentials

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ClientIdQualifier
