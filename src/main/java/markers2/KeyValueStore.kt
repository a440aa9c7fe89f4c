/*
 * Extends KeyValueContract with the same type parameters and adds no members.
 */
package markers2

public interface KeyValueStore<Key, Value> : KeyValueContract<Key, Value>
