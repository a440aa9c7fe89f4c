/*
 * Decides whether a function descriptor within a class descriptor is accepted, returning true to
 * keep it; one object passes every function, while the other decides only from the function's own
 * annotations.
 */
package synthetic

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2

interface FunctionFilter {
  fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h0_2): Boolean

  object AcceptAll : FunctionFilter {
    override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h0_2) = true
  }

  // rejects functions that carry the excluded annotation
  object ExcludeAnnotated : FunctionFilter {
    override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h0_2) =
        !functionDescriptor.annotations.C0(FilterAnnotations.excludedAnnotation())
  }
}
