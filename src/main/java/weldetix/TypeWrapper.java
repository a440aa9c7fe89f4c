/*
 * Interface joining v0_2 and TypeModelMarker that exposes a TypeConstructor through
 * getTypeConstructor.
 */
package weldetix;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.v0_2;

import typemodel.TypeModelMarker;

public interface TypeWrapper extends v0_2, TypeModelMarker {
    TypeConstructor getTypeConstructor();


}
