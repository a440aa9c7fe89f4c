/*
 * Accepts one value, declared as Object, and returns nothing.
 */
package app.functional;

public interface Consumer<T> {
   void accept(Object t);
}
