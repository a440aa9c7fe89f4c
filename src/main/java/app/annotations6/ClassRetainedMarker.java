package app.annotations6;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class-retained marker annotation.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedMarker {
}
