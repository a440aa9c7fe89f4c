package app.component;

/**
 * Custom interface for holding generated component.
 */
public interface ObjectComponentHolder extends GeneratedComponentHolder<Object> {
}
