/*
 * Runtime-retained opt-in marker annotation; its empty @Target means it cannot be placed on any
 * declaration directly.
 */
package app.annotations;

import markers.OptInMarker;
import markers.SeriesState;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SeriesState
@OptInMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface ExperimentalAnnotation {
}
