/*
 * Two-argument function whose parameters and result are declared as plain Object.
 */
package app.functional;

public interface BiFunction<T1, T2, R> {
   Object apply(Object t1, Object t2);
}
