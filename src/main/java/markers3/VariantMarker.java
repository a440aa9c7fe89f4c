/*
 * Empty annotation that is itself annotated with MarkerGroup.
 */
package markers3;

@MarkerGroup
public @interface VariantMarker {
}
