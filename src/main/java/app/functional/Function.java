/*
 * One-argument function whose parameter and result are declared as Object.
 */
package app.functional;

public interface Function<T, R> {
   Object apply(Object t);
}
