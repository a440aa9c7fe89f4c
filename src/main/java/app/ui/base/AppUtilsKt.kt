package app.ui.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import io.reactivex.Single

/**
 * Runs [block] when version is equal to or above Nougat
 * @param block Any expression or lambda to run if version is Nougat+
 * @return [Boolean]
 */
@Suppress("NOTHING_TO_INLINE")
inline fun runIfNougatOrAbove(noinline block: (() -> Unit)? = null): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        block?.invoke()
        true
    } else false
}

fun isMarshmallowOrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/**
 * Runs [block] when version is Marshmallow or below
 * @param block Any expression or lambda to run if version is Marshmallow or below
 * @return [Boolean]
 */
@Suppress("NOTHING_TO_INLINE")
inline fun runIfBelowMarshmallow(noinline block: (() -> Unit)?): Boolean {
    // Inclusive: Marshmallow itself runs the block, unlike the name's "below".
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        block?.invoke()
        true
    } else false
}

@Suppress("NOTHING_TO_INLINE")
inline fun runIfOreoOrAbove(noinline block: (() -> Unit)?): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        block?.invoke()
        true
    } else false
}

@Suppress("NOTHING_TO_INLINE")
inline fun invokeAndTrue(noinline block: (() -> Unit)? = null): Boolean {
    block?.invoke()
    return true
}


/**
 * The cast restores the Single type returned by observeOn; it is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.observeOnMain(): Single<T> =
    this.observeOn(AndroidSchedulers.mainThread()) as Single<T>

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io()) as Single<T>

fun Context.installApk(apkPath: String) {
    val file = File(apkPath)
    Timber.i("installUpdateApk(), fileapkPathPath:[%s].exists():[%b]", apkPath, file.exists())
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        // Called without a block only for the version check: Nougat+ needs a content URI with a
        // read grant, because a file URI there throws and is logged below.
        val uri = if (runIfNougatOrAbove()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.provider",
                file
            )
        } else {
            // Assigning flags replaces any set earlier; both branches set NEW_TASK,
            // so a non-Activity context can start the installer on any version.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e, " while installing apk")
    }
}

/**
 * A link no app can handle, or an unparsable one, is logged instead of thrown.
 */
fun Context.openUpdateLink(updateLink: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateLink)))
    } catch (e: Exception) {
        Timber.e(e, "showMarketUpdate()")
    }
}
