package app.component;

/**
 * Holds static checks only; the private constructor blocks instances.
 */
public final class Preconditions2 {
    private Preconditions2() {}

    public static void checkArgument(boolean expression,
                                     String errorMessageTemplate, Object... errorMessageArgs) {
        // The message is formatted only on failure; a malformed template then throws a format
        // exception instead.
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter reference is not
     * null.
     */
    public static Object checkNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter reference is not
     * null.
     */
    public static Object checkNonNullWithMessage(Object reference,
                                                 String errorMessageTemplate) {
        // The template becomes the message verbatim, with no formatting.
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);

        }
        return reference;
    }

    /**
     * Ensures the truth of an expression involving the state of the calling
     * instance, but not involving any parameters to the calling method.
     */
    public static void checkState(boolean expression, String errorMessageTemplate,
                                  Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
