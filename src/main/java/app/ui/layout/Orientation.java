/*
 * Horizontal or vertical orientation, with a cached list of entries.
 */
package app.ui.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Orientation {
    Horizontal,
    Vertical;

    public static @NotNull EnumEntries<Orientation> getEntries() {
        return entries;
    }

    /**
     * The list is built once from values() when the class loads and keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
