/*
 * Runs an action that takes no arguments and returns nothing.
 */
package app.functional;

public interface NoArgAction {
   void run();
}
