/*
 * Two-argument boolean test whose parameters are declared as plain Object.
 */
package app.functional;

public interface BiPredicate<T1, T2> {
   boolean test(Object t1, Object t2);
}
