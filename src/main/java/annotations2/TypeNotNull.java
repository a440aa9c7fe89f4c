/*
 * Runtime-retained annotation for type uses and type parameters, carrying the NotNullMeta,
 * SeriesState, DefaultMeta, LiteralMeta and BoundMeta markers as meta-annotations so reflection
 * sees all of them.
 */
package annotations2;

import markers.BoundMeta;
import markers.DefaultMeta;
import markers.LiteralMeta;
import markers.NotNullMeta;
import markers.SeriesState;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NotNullMeta
@SeriesState
@DefaultMeta
@LiteralMeta
@BoundMeta
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeNotNull {
}
