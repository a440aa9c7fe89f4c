/*
 * Callback that takes two values and returns nothing; both parameters are declared Object.
 */
package app.functional;

public interface BiAction<T1, T2> {
   void accept(Object t1, Object t2);
}
