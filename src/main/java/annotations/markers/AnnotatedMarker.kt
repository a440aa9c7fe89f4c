/*
 * Declares one empty interface whose only trait is MarkerAnnotation.
 */
package annotations.markers

import marker.MarkerAnnotation

@MarkerAnnotation
interface AnnotatedMarker
