/*
 * Empty annotation with no members and default retention.
 */
package markers3;

public @interface SinceMarker {
}
