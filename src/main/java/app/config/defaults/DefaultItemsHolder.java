package app.config.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds a predefined list of default entries.
 */

public abstract class DefaultItemsHolder {
    /**
     * Created once at class load and shared by every caller of getDefaultItems.
     */
    private static final List defaultItems = CollectionsKt.listOf(DefaultEntry.INSTANCE);

    /**
     * Returns the predefined default items.
     */

    public static final List getDefaultItems(){
        return defaultItems;
    }
}
