/*
 * Supplies a primitive boolean on each call and takes no arguments.
 */
package app.functional;

public interface BooleanSupplier {
   boolean getAsBoolean();
}
