/*
 * Maps each ImageTransform to one Coil Transformation, keeping list order, so transforms run in
 * the order the caller listed them.
 */
package app.image2

import coil.transform.CircleCropTransformation
import crop.LeftCropTransformation
import crop.RightCropTransformation
import transform.CenterCropTransformation
import transform.ColorTransformation

fun List<ImageTransform>.toCoilTransformations(): List<coil.transform.Transformation> {
    return map { transform ->
        when (transform) {
            ImageTransform.CircleCrop -> CircleCropTransformation()
            is ImageTransform.ColorTransform -> ColorTransformation(transform.color)
            ImageTransform.CenterCrop -> CenterCropTransformation()
            ImageTransform.LeftCrop -> LeftCropTransformation()
            ImageTransform.RightCrop -> RightCropTransformation()
        }
    }
}
