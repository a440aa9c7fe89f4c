/*
 * Seven-argument function; every parameter and the result are declared Object.
 */
package app.functional;

public interface SeptFunction<T1, T2, T3, T4, T5, T6, T7, R> {
   Object apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7);
}
