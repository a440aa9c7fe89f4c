/*
 * Declares an empty generic interface with Key and Value type parameters.
 */
package markers2

public interface KeyValueContract<Key, Value>
