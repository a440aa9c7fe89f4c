/*
 * Empty generic marker interface; it declares no members for implementers to provide.
 */
package marker;

public interface TypeMarker<T> {

}
