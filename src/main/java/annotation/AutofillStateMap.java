package annotation;

import common.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds per-id autofill entries in insertion order.
 */
public final class AutofillStateMap {
    private final Map entries;

    public final Map getEntries() {
        return this.entries;
    }

    /**
     * Returns null only when no entry exists for the id; the name is not used.
     */
    public final Unit lookup(int id, String name) {
        // A stored entry never has the expected type, so any non-null entry fails the cast.
        if(this.entries.get(id) != null) {
            throw new ClassCastException();
        }

        return null;
    }

    public AutofillStateMap() {
        super();
        this.entries = (Map)(new LinkedHashMap());
    }
}
