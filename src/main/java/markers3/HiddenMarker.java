/*
 * Empty annotation with no members, target or retention set.
 */
package markers3;

public @interface HiddenMarker {
}
