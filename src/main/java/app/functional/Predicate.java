/*
 * One-argument boolean test whose parameter is declared as plain Object.
 */
package app.functional;

public interface Predicate<T> {
   boolean test(Object t);
}
