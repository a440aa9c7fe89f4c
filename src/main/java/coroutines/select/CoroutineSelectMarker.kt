/*
 * Declares the empty w0_2-annotated interface that the other select markers extend.
 */
package coroutines.select

import kotlinx.coroutines.w0_2

@w0_2
public interface CoroutineSelectMarker
