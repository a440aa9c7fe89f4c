/*
 * Single-method interface deciding whether one type bound is a subtype of another.
 */
package types;

public interface TypeRelation {
    boolean isSubtypeOf(TypeBound subtype, TypeBound supertype);
}
