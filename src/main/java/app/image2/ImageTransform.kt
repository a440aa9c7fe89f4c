/*
 * Closed set of transforms that callers pass to loadInto; toCoilTransformations converts them for
 * Coil.
 */
package app.image2

sealed interface ImageTransform {
    data object CircleCrop : ImageTransform
    data object CenterCrop : ImageTransform
    data object LeftCrop : ImageTransform
    data object RightCrop : ImageTransform
    data class ColorTransform(val color: Int) : ImageTransform
}
