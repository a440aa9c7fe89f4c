/*
 * Wraps Coil's AsyncImage so that callers pass plain drawable ids and a single tint color instead
 * of painters and color filters.
 */
package app.ui.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * An image loaded by Coil from [model] with a cross-fade, tinted with [colorFilter] when given,
 * showing the [placeholder] drawable while it loads and the [error] drawable when it fails.
 */
@Composable
fun CoilImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: Color? = null,
    contentDescription: String? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
) {
    // A new ImageRequest with the current context is built on each recomposition. placeholder and
    // error become painters only when an id is given, so leaving them null shows nothing in those
    // states. colorFilter, when set, tints every pixel of the image with that one color.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(model).crossfade(true).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder?.let { painterResource(it) },
        error = error?.let { painterResource(it) },
        contentScale = contentScale,
        colorFilter = colorFilter?.let { ColorFilter.tint(it) },
    )
}
