package app.component;

/**
 * A {@code generic} interface that holds a generated component.
 */
public interface GeneratedComponentHolder<T> {

  /**
   * Returns the generated component held by this class.
   */
  Object generatedComponent();

}
