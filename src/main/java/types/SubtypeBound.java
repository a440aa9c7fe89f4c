/*
 * Marker interface that adds no members to TypeBound.
 */
package types;

public interface SubtypeBound extends TypeBound {
}
