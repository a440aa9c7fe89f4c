/*
 * Three constraint kinds plus a privately cached list of the constants.
 */
package types;

public enum ConstraintKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    private static final enums.EnumEntries entries = enums.EnumEntriesKt.enumEntries(values());
}
