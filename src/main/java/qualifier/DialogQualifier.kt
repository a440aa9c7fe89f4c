package qualifier

import javax.inject.Qualifier

/** Marks the dialog provider that offers to change the API base URL. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DialogQualifier
