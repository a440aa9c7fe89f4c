/*
 * Supplies the synthetic functions, constructors, properties and nested class names for a class
 * descriptor, with functions requested one name at a time. Results are untyped collections.
 */
package synthetic

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface SyntheticMembersProvider {
  fun getSyntheticFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Any?>
  fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any?>
  fun getSyntheticProperties(classDescriptor: ClassDescriptor): Collection<Any?>
  fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Any?>

  /**
   * Answers every query with an empty list, so no synthetic members are supplied for any class.
   */
  object Empty : SyntheticMembersProvider {
    override fun getSyntheticFunctions(name: Name, classDescriptor: ClassDescriptor) =
        emptyList<Any?>()
    override fun getConstructors(classDescriptor: ClassDescriptor) =
        emptyList<Any?>()
    override fun getSyntheticProperties(classDescriptor: ClassDescriptor) =
        emptyList<Any?>()
    override fun getNestedClassNames(classDescriptor: ClassDescriptor) =
        emptyList<Any?>()
  }
}
