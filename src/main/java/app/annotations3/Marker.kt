/*
 * Declares an empty interface tagged with the binary-retained RetainedMarker annotation.
 */
package app.annotations3

@RetainedMarker
interface Marker
