package qualifiers

import javax.inject.Qualifier

/** The legacy (web page) login's sign-out. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LegacyLogin
