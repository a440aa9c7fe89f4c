/*
 * Extension helpers shared across the app for context lookups, theme attributes, nullable number
 * comparisons, rounding, ExoPlayer state and error inspection, layout direction and string
 * conversion. The ExoPlayer error properties each check for a source-type error first, then walk
 * the sourceException cause chain until they find a matching exception type.
 * isLinkExpiredException builds on isHttpException and httpExceptionCode.
 */
package com.melvonex.app.commons

import app.device.LanguageManager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes

import com.melvonex.app.app.App
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource

import java.math.RoundingMode
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Unwraps nested ContextWrapper bases recursively until an Activity is found, and returns null
 * once the chain reaches a context that is neither.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // The Boolean result of resolveAttribute is ignored, so the data of the passed TypedValue is
    // returned whether or not the attribute resolved.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.getDrawabeFromAttr(
    @AttrRes attrDrawable: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Drawable? {
    val array = obtainStyledAttributes(intArrayOf(attrDrawable))
    val drawable = array.getDrawable(0)
    // The TypedArray is recycled only after the drawable has been read out of it.
    array.recycle()
    return drawable
}

/**
 * Returns the receiver unchanged; appending it to a when statement makes that when an expression,
 * so the compiler checks that every case is covered.
 */
inline val <reified T : Any?> T.exhaustive: T
    get() = this

/**
 * A null receiver compares as false here and in the other comparison helpers below, never as true.
 */
fun Int?.isBiggerThan(number: Int): Boolean {
    return if (this == null) {
        false
    } else this > number
}

/**
 * Also false when the argument is null; otherwise the Int is widened to Long for the comparison.
 */
fun Long?.isBiggerThan(number: Int?): Boolean {
    return if (this == null || number == null) {
        false
    } else this > number
}

fun Long?.isBiggerThan(number: Long): Boolean {
    return if (this == null) {
        false
    } else this > number
}

fun Int?.isEqualToNumber(number: Int): Boolean {
    return if (this == null) {
        false
    } else this == number
}

fun Int?.isLessThan(number: Int): Boolean {
    return if (this == null) {
        false
    } else this < number
}

fun Float.roundInDecimal(decimalPoints: Int): Float {
    // Builds one optional digit per decimal place, so 2 gives the pattern "#.##".
    val pattern = StringBuilder("#.")
    for (i in 1..decimalPoints) {
        pattern.append("#")
    }
    // Locale.US keeps '.' as the decimal separator so that toFloat can parse the formatted text.
    val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    format.applyPattern(pattern.toString())
    // CEILING rounds toward positive infinity, so 1.231f with 2 places formats as "1.24".
    format.roundingMode = RoundingMode.CEILING
    val value = format.format(this)

    return value.toFloat()
}

fun ExoPlayer.addAnalyticsListener(
    onSeekStarted: (() -> Unit)? = null
) {
    // Wraps only the seek-start callback; a null callback still registers a listener that does
    // nothing.
    this.addAnalyticsListener(object : AnalyticsListener {

        override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
            onSeekStarted?.invoke()
        }
    })
}

val Int.readableExoState: String
    get() = when (this) {
        Player.STATE_BUFFERING -> "BUFFERING"
        Player.STATE_READY -> "READY"
        Player.STATE_ENDED -> "ENDED"
        Player.STATE_IDLE -> "IDLE"
        else -> this.toString()
    }

val ExoPlaybackException.isUnknownHostException: Boolean
    get() {
        return if (type != ExoPlaybackException.TYPE_SOURCE) {
            false
        } else {
            var cause: Throwable? = sourceException
            while (cause != null) {
                // Besides UnknownHostException, any HttpDataSourceException in the chain also
                // counts.
                if (cause is UnknownHostException || cause is HttpDataSource.HttpDataSourceException) {
                    return true
                } else {
                    cause = cause.cause
                }
            }

            false
        }
    }

val ExoPlaybackException.isHttpException: Boolean
    get() {
        return if (type != ExoPlaybackException.TYPE_SOURCE) {
            false
        } else {
            var cause: Throwable? = sourceException
            while (cause != null) {
                if (cause is HttpDataSource.InvalidResponseCodeException) {
                    return true
                } else {
                    cause = cause.cause
                }
            }
            false
        }
    }

val ExoPlaybackException.httpExceptionCode: Int?
    get() {
        return if (type != ExoPlaybackException.TYPE_SOURCE) {
            null
        } else {
            var cause: Throwable? = sourceException
            while (cause != null) {
                if (cause is HttpDataSource.InvalidResponseCodeException) {
                    // Returns the code of the first response-code exception found in the cause
                    // chain.
                    return cause.responseCode
                } else {
                    cause = cause.cause
                }
            }
            null
        }
    }

val ExoPlaybackException.isLinkExpiredException: Boolean
    get() = isHttpException && httpExceptionCode == 403


val ExoPlaybackException.isBehindLiveWindow: Boolean
    get() {
        if (type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

val isRtl: Boolean
    get() {
        val activeLanguage = LanguageManager.getSavedLanguage(App.instance)
        // Any saved language other than the English and Tajik locale codes is treated as
        // right-to-left.
        return !(activeLanguage == LanguageManager.Language.ENGLISH.localeCode || activeLanguage == LanguageManager.Language.TAJIK.localeCode)
    }

fun String.rgbaToArgb(): Int? {
    try {
        // "rgba(255, 0, 0, 0.5)" becomes "255,0,0,0.5" once the wrapper and whitespace are
        // removed.
        val dashfield = removePrefix("rgba(").removeSuffix(")").filterNot { it.isWhitespace() }
        val numbers = dashfield.split(",")
        // Alpha is a 0–1 fraction scaled to 0–255, so 0.5 gives 127. Fewer than four parts, or a
        // part that is not a number, throws and yields null.
        return Color.argb((numbers[3].toFloat() * 255).toInt(),
            numbers[0].toInt(),
            numbers[1].toInt(),
            numbers[2].toInt()
        )
    }
    catch(e:Exception){
        return null
    }

}

/**
 * On N and newer, FROM_HTML_MODE_LEGACY gives the same parsing as the older single-argument call.
 */
@Suppress("ObsoleteSdkInt")
fun String.asHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else Html.fromHtml(this)
