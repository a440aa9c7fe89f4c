/*
 * Empty annotation with default retention and no target restriction.
 */
package markers3;

public @interface OptionalMarker {
}
