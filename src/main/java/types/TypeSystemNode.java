/*
 * Marker interface that adds no members to TypeSystemBase.
 */
package types;

public interface TypeSystemNode extends TypeSystemBase {
}
