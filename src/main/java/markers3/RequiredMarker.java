/*
 * Empty annotation with default retention and no declared targets.
 */
package markers3;

public @interface RequiredMarker {
}
