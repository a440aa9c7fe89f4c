/*
 * Source-only marker for parameters and methods, kept out of class files by its retention and
 * tagged LibraryInternal.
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
public @interface ParamOrMethodFlag {}
