package app.setup

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

object CoverImageLoader {
    fun loadCovers(
        requestManager: RequestManager,
        coversList: List<String>,
        noTransform: Boolean,
        imageViewTarget: ImageViewTarget<Drawable?>
    ) {
        // Nothing is loaded into the target when the list is empty, so the target keeps whatever
        // it showed before.
        if (coversList.isEmpty()) {
            // We don't have any cover to show
            return
        }

        val transitions = arrayOf(
            ColorFilterTransformation(Color.parseColor("#99000000")),
            BlurTransformation(5)
        )
        val base: RequestOptions
        if (noTransform) {
            base = RequestOptions()
        } else {
            base = RequestOptions().transform(
                *transitions
            )
        }

        // Every cover shares the same options, so fallbacks get the same dim-and-blur as the first
        // one.
        val requestBuilder = requestManager.load(coversList.first()).apply(base)

        // Each later URL is attached to the first request as its error fallback in list order; with a single
        // cover nothing is attached.
        coversList.drop(1).takeIf(List<String>::isNotEmpty)?.forEach { url ->
            requestBuilder.error(requestManager.load(url).apply(base))
        }

        requestBuilder.into(imageViewTarget)
    }
}
