/*
 * Three variance kinds, each printing its stored presentation text through toString instead of its
 * constant name, plus a privately cached list of the constants.
 */
package types;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");
    @nullability.NotNull()
    private final java.lang.String presentation;

    Variance(java.lang.String presentation) {
        this.presentation = presentation;
    }

    @nullability.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return presentation;
    }

    private static final enums.EnumEntries entries = enums.EnumEntriesKt.enumEntries(values());
}
