/*
 * Extension functions that build Coil image requests for ImageView targets and send them through
 * the shared ImageLoader kept by ImageLoaderHolder. Application.init configures that loader with
 * SVG decoding, the given OkHttp client, memory and disk caches, and capped fetch and decode
 * dispatchers, then installs it. loadInto turns its options into an ImageRequest and passes it to
 * enqueueRequest, which either enqueues it or enqueues a 1x1 copy when the holder reports that
 * loads are skipped. init should run before the first load, because otherwise the holder creates a
 * loader on its own and init later replaces it.
 */
package app.image2

import coil.decode.SvgDecoder
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.util.DebugLogger
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import timber.log.Timber
import coil.size.ViewSizeResolver
import coil.disk.DiskCache

/**
 * The loader comes from ImageLoaderHolder, which creates one on first use if init has not
 * installed one yet.
 */
fun Context.getImageLoader(): ImageLoader {
    return ImageLoaderHolder.getImageLoader(this)
}

/**
 * Only options that are set reach the builder, so unset placeholder, error, size, transforms and
 * cache flags keep the loader's defaults.
 */
fun ImageView.loadInto(
    data: Any?,
    placeholder: Int? = null,
    error: Int? = null,
    allowHardware: Boolean = true,
    width: Int? = null,
    height: Int? = null,
    crossfade: Boolean = false,
    cacheEnabled: Boolean = false,
    transforms: List<ImageTransform> = emptyList(),
    sizeFromView: Boolean = false,
    onStart: (Drawable?) -> Unit = { },
    onError: (Drawable?) -> Unit = { },
    onSuccess: (Drawable) -> Unit = { },
) {
    val context = context
    val builder = ImageRequest.Builder(context)
        .data(data)
        .allowHardware(allowHardware)
        .crossfade(crossfade)

    placeholder?.let {
        builder.placeholder(it)
    }
    error?.let {
        builder.error(it)
    }
    // An explicit size is applied only when both dimensions are given; for example, width = 200
    // with height = null leaves the request unsized.
    if (width != null && height != null) {
        builder.size(width, height)
    }

    val coilTransforms = transforms.toCoilTransformations()
    // An empty transform list leaves the builder's transformations untouched.
    if (coilTransforms.isNotEmpty()) {
        builder.transformations(coilTransforms)
    }

    builder.target(this)
    // The listener hands each caller callback only the drawable: onStart gets the request's
    // placeholder, and onError and onSuccess get the result's drawable.
    builder.listener(
        onStart = { r -> onStart(r.placeholder) },
        onError = { _, result -> onError(result.drawable) },
        onSuccess = { _, result -> onSuccess(result.drawable) },
    )

    // When cacheEnabled is false, no cache policy is set here, so the loader-level policies from
    // init apply.
    if (cacheEnabled) {
        builder.diskCachePolicy(CachePolicy.ENABLED)
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        builder.networkCachePolicy(CachePolicy.ENABLED)
    }

    val request = builder.build()

    // ViewSizeResolver is set on a copy after build, so it overrides any width and height given
    // above and waits for the view's measured size.
    if (sizeFromView) {
        request.let { r ->
            val sizedBuilder = r.newBuilder()
            sizedBuilder.size(ViewSizeResolver(this@loadInto))
            enqueueRequest(context, sizedBuilder.build())
        }
    } else {
        enqueueRequest(context, request)
    }
}

/**
 * Fetching may use up to 8 IO threads at once and decoding up to 2, which limits concurrent bitmap
 * decodes.
 */
fun Application.init(memoryCacheEnabled: Boolean, debug: Boolean, client: OkHttpClient) {
    val loaderBuilder = ImageLoader.Builder(this)
        .components(
            ComponentRegistry.Builder()
            .add(SvgDecoder.Factory()).build()
        )
        .okHttpClient(client)
        .memoryCachePolicy(if (memoryCacheEnabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .memoryCache { createMemoryCache(this) }
        .diskCache { createDiskCache(this) }
        .fetcherDispatcher(Dispatchers.IO.limitedParallelism(8))
        .decoderDispatcher(Dispatchers.IO.limitedParallelism(2))

    if (debug) {
        loaderBuilder.logger(DebugLogger())
    }

    // Installing the built loader replaces any loader the holder had already created.
    ImageLoaderHolder.setImageLoader(loaderBuilder.build())
}

private fun enqueueRequest(context: Context, request: ImageRequest) {
    // A skipped load is still enqueued, so the target and listeners still get a result, but it is
    // decoded at 1x1 pixels.
    if (ImageLoaderHolder.isSkippingLoads()) {
        Timber.i("Skipping image loading...")

        val oneByOneImageRequest = request
            .newBuilder()
            .size(1, 1)
            .build()

        context.getImageLoader().enqueue(oneByOneImageRequest)

        return
    }
    Timber.d("enqueueRequest=%s", request.data)
    context.getImageLoader().enqueue(request)
}

/**
 * Memory cache capped at a quarter of the memory Coil considers available to the app.
 */
private fun createMemoryCache(application: Application): MemoryCache {
    return MemoryCache.Builder(application)
        .maxSizePercent(0.25)
        .build()
}

/**
 * Disk cache lives in the app cache directory under image_cache and may use 2% of disk space.
 */
private fun createDiskCache(application: Application): DiskCache {
    return DiskCache.Builder()
        .directory(application.cacheDir.resolve("image_cache"))
        .maxSizePercent(0.02)
        .build()
}
