/*
 * Declares a MarkerAnnotation interface that nests one empty item interface.
 */
package annotations.markers

import marker.MarkerAnnotation

@MarkerAnnotation
interface AnnotatedContainer {
    interface AnnotatedContainerItem
}
