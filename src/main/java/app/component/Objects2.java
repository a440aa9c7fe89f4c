package app.component;

public final class Objects2 {
    private Objects2() {
    }

    /**
     * Returns the argument as is, so the caller can cast it without a check.
     */
    public static Object unsafeCast(Object object) {
        // Nothing is checked here; a wrong type fails at the caller's cast.
        return object;
    }
}
