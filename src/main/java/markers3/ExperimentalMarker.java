/*
 * Empty annotation with default retention, usable on any element.
 */
package markers3;

public @interface ExperimentalMarker {
}
