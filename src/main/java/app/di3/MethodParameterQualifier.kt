/*
 * Binary-retained qualifier usable only on functions and value parameters.
 */
package app.di3

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class MethodParameterQualifier
