/*
 * Makes implementers callable with no arguments, returning a nullable Any.
 */
package markers2

public interface KeyValueMarker<Key, Value> : () -> Any?
