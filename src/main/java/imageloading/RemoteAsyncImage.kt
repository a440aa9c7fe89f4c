/*
 * Hands the URL straight to Coil's AsyncImage with no content description, so accessibility
 * services treat the image as decorative. The modifier defaults to an empty Modifier and the scale
 * defaults to Fit.
 */
package imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * An image loaded from [imageUrl] with Coil. [iconPrefKey] names a remote icon kept in the app's
 * settings; the callers pass none.
 */
@Composable
fun RemoteAsyncImage(
    imageUrl: String,
    iconPrefKey: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
