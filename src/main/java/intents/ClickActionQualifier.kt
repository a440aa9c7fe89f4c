/*
 * A Dagger qualifier annotation, kept in class files but not visible at runtime.
 */
package intents

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ClickActionQualifier
