/*
 * Declares an empty generic marker interface with a single V type parameter.
 */
package markers2

public interface ValueMarker<V>
