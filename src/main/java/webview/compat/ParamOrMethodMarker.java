/*
 * Annotation for parameters or methods that the compiler discards, so it has no runtime effect;
 * marked LibraryInternal.
 */
package webview.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import restriction.LibraryInternal;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.METHOD})
@LibraryInternal
public @interface ParamOrMethodMarker {}
