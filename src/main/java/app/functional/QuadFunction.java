/*
 * Four-argument function; every parameter and the result are declared Object.
 */
package app.functional;

public interface QuadFunction<T1, T2, T3, T4, R> {
   Object apply(Object t1, Object t2, Object t3, Object t4);
}
