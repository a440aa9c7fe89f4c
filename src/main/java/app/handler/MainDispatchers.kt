package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher backed by an async handler on the main looper, or `null` if it could not be created.
 */
@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    // Any failure creating the handler leaves mainDispatcher null instead of throwing during
    // initialization.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
)
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // API 28+ offers Handler.createAsync; older releases fall back to the hidden async constructor.
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so it is invoked with a null receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (ignored: NoSuchMethodException) {
            // Without the hidden constructor, an ordinary synchronous handler is returned instead.
            return Handler(looper)
        }
        // No callback; the true flag makes every message this handler posts asynchronous.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

fun createDispatcher(handler: Handler, name: String?): HandlerDispatcher = HandlerContext(handler, name)
