/*
 * Marker interface typed by an entity T and an identifier ID; it declares no methods.
 */
package app.repository;

public interface Repository<T, ID> {
}
