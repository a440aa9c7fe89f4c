/*
 * Declares an empty generic marker interface annotated with d_2.
 */
package markers2

import bb.d_2

@d_2
public interface TypedMarker<T>
