/*
 * Sizing modes, Wrap or Expand, with a cached list of entries.
 */
package app.ui.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SizeMode {
    Wrap,
    Expand;

    /**
     * Returns the same static list on every call, in declaration order.
     */
    public static @NotNull EnumEntries<SizeMode> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
