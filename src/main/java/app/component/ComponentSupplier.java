/*
 * Component holder fixed to Object, adding no members of its own.
 */
package app.component;

public interface ComponentSupplier extends GeneratedComponentHolder<Object> {}
