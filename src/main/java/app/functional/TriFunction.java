/*
 * Three-argument function; every parameter and the result are declared Object.
 */
package app.functional;

public interface TriFunction<T1, T2, T3, R> {
   Object apply(Object t1, Object t2, Object t3);
}
