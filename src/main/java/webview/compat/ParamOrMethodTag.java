/*
 * Library-internal marker for parameters and methods; with SOURCE retention it never reaches
 * bytecode or reflection.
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
public @interface ParamOrMethodTag {}
