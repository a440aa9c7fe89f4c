/*
 * Declares an empty public marker interface annotated with d0_2.
 */
package markers2

import g.d0_2

@d0_2
public interface FlaggedMarker
