/*
 * With no @Retention, Kotlin's default RUNTIME retention applies, so reflection can read it.
 */
package app.annotations8

annotation class RuntimeMarker
