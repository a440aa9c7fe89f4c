/*
 * Declares an empty public marker interface annotated with n0_2.
 */
package markers2

import g.n0_2

@n0_2
public interface MarkedType
