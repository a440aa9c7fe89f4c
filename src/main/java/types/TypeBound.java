/*
 * Marker interface extending TypeNode without declaring members.
 */
package types;

public interface TypeBound extends TypeNode {
}
