/*
 * Marker interface carrying scope and qualifier annotations, the counterpart of PrimaryScope.
 */
package app.files

import markers.ScopeMarker

@ScopeMarker
@QualifierMarker
interface SecondaryScope
