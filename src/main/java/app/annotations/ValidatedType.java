/*
 * Runtime-retained type-use annotation for type uses and type parameters, carrying the
 * SeriesState, validation, checked and opt-in markers and no elements of its own.
 */
package app.annotations;

import markers.CheckedMarker;
import markers.OptInMarker;
import markers.SeriesState;
import markers.ValidationMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SeriesState
@ValidationMarker
@CheckedMarker
@OptInMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ValidatedType {
}
