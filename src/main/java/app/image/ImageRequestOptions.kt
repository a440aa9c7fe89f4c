/*
 * With cross-fade enabled, the placeholder fades out as the image fades in, rather than the image
 * fading in over it. Each build call returns new options.
 */
package app.image

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** Builds the transition Glide image loads use: a cross-fade from the placeholder to the image. */
class ImageRequestOptions {
    fun build(): DrawableTransitionOptions =
        DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())
}
