/*
 * Marker interface that adds no members to TypeArgument.
 */
package types;

public interface TypeProjection extends TypeArgument {
}
