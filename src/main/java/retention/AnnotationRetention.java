/*
 * Three retention levels, with an entries list built once from values() and returned by
 * getEntries.
 */
package retention;

import nullability.NotNull;

public enum AnnotationRetention {
    SOURCE,
    BINARY,
    RUNTIME;

    private static final enums.EnumEntries entries = enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static enums.EnumEntries<AnnotationRetention> getEntries() {
        return entries;
    }
}
