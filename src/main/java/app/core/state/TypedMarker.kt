/*
 * Declares an empty marker interface with a contravariant type parameter.
 */
package app.core.state

interface TypedMarker<in T>
