/*
 * Three coroutine states, with an entry list built once from values().
 */
package app.coroutines;

import app.annotations.NotNull;
import app.enums.EnumEntryList;
import app.enums.EnumEntryLists;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built at class initialization and shared by every getEntries call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList<CoroutineState> getEntries() {
        return $ENTRIES;
    }
}
