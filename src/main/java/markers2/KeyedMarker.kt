/*
 * Declares an empty generic marker interface with a single K type parameter.
 */
package markers2

public interface KeyedMarker<K>
