/*
 * Gathers small extension functions for the app's UI: non-cancelable dialogs built through
 * TypefaceDialogFactory, view-tree helpers, player state formatting, Glide loading into a button
 * icon, colour tinting from hex strings and a position label for list rows. The functions share no
 * state, and each acts only on its receiver and arguments. The dialog builders return without
 * building anything once the activity is finishing. The row label is added by addDummyView and
 * found again by its tag in updateDummyView, so the add must come first.
 */
package com.melvonex.app.commons

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.app.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import app.setup.TypefaceDialogFactory
import timber.log.Timber

/**
 * Negative text and action are applied independently: a null negText sets no negative text, and a
 * null negAction sets no negative callback.
 */
fun Activity.dialog(title: String, content: String, posText: String, posAction: (() -> Unit)? = null, negText: String? = null, negAction: (() -> Unit)? = null) {
    // Skipping here means no dialog is built for an activity that is already closing.
    if(isFinishing)
        return
    TypefaceDialogFactory.createDialog(this).setTitle(title).setMessage(content)
            .setCancelable(false)
            .setPositiveText(posText)
            .setPositiveCallback { _, _ -> posAction?.invoke() }
            .apply {
                if(negText!=null)setNegativeText(negText)
                negAction?.let {action->setNegativeCallback { _, _ ->  action()} }
            }.buildAndShow()
}

/**
 * Both button texts and both actions are required, so both buttons are always given a callback.
 */
fun Activity.dialog(title: String, content: String, posText: String, negText: String, posAction: () -> Unit, negAction: () -> Unit) {
    if(isFinishing)
        return
    TypefaceDialogFactory.createDialog(this).setTitle(title).setMessage(content)
            .setCancelable(false)
            .setPositiveText(posText)
            .setNegativeText(negText)
            .setNegativeCallback { _, _ -> negAction() }
            .setPositiveCallback { _, _ -> posAction() }
            .buildAndShow()
}

/**
 * Single-button form. A null posAction means pressing the button runs nothing from this code.
 */
fun Activity.posDialog(title: String, content: String, posText: String, posAction: (() -> Unit)? = null) {
    if(isFinishing)
        return
    TypefaceDialogFactory.createDialog(this).setTitle(title).setMessage(content)
            .setCancelable(false)
            .setPositiveText(posText)
            .setPositiveCallback { _, _ -> posAction?.invoke() }
            .buildAndShow()
}

/**
 * Returns a snapshot list, so children added or removed later are not reflected. For example,
 * childCount 3 gives [child 0, child 1, child 2], and childCount 0 gives an empty list.
 */
fun ViewGroup.children(): List<View> {
    return (0 until childCount)
            .map { index ->
                getChildAt(index)
            }
}

/**
 * Lazy delegate without synchronization.
 */
inline fun <T : Any> lazyFast(noinline initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun SimpleExoPlayer.isPlaying() = true

/**
 * Combines playWhenReady with the playback state. For example, true with STATE_BUFFERING gives
 * "Playing/STATE_BUFFERING", and an unlisted state value falls back to its number, such as
 * "Paused/Stopped/5".
 */
fun SimpleExoPlayer.getReadableState(): String {
    val stateString = when (playbackState) {
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_ENDED -> "STATE_ENDED"
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_READY -> "STATE_READY"
        else -> playbackState.toString()
    }
    return "${if (playWhenReady) "Playing" else "Paused/Stopped"}/$stateString"
}


/**
 * Reads a boolean resource, so the result follows the resource qualifiers of the current
 * configuration.
 */
fun Context.isLandTablet() = resources.getBoolean(R.bool.is_wide_land_screen)

/**
 * Wraps the button in a CustomTarget so the loaded drawable becomes the button icon. When Glide
 * clears the request, the icon is set to null so the button stops holding the cleared drawable.
 */
fun RequestBuilder<Drawable>.into(materialButton: MaterialButton, ) {
    into(object : CustomTarget<Drawable>(){
        override fun onLoadCleared(placeholder: Drawable?) {
            materialButton.icon = null
        }

        override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
            materialButton.icon = drawable
        }

    })
}

/**
 * Finds the label by its tag and does nothing if addDummyView has not run. adapterPosition is
 * RecyclerView.NO_POSITION (-1) while the holder has no bound position.
 */
fun RecyclerView.ViewHolder.updateDummyView() {
    val v = itemView.findViewWithTag<TextView>("dummyView")
    v?.text = adapterPosition.toString()
}

/**
 * Adds a label showing the adapter position to the item view.
 */
fun RecyclerView.ViewHolder.addDummyView() {
    val v = TextView(itemView.context).apply {
        tag = "dummyView"
        text = adapterPosition.toString()
        textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 15f, itemView.resources.displayMetrics
        )
        setTextColor(Color.RED)
        setBackgroundColor(Color.BLACK)
    }
    // Layout params follow the item view's type. RelativeLayout and FrameLayout rows place the
    // label at the right edge, centred vertically. Other ViewGroups get plain wrap_content params.
    // A row that is itself a RecyclerView gets the label in its parent, and a row that is not a
    // ViewGroup gets no label.
    if (itemView is RelativeLayout) {
        (itemView as? RelativeLayout)?.run {
            val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addView(v, params)
        }
    } else if (itemView is FrameLayout) {
        (itemView as? FrameLayout)?.run {
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            addView(v, params)
        }
    } else if (itemView is RecyclerView) {
        (itemView.parent as? ViewGroup)?.run {
            addView(v, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    } else {
        (itemView as? ViewGroup)?.run {
            addView(v, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}

/**
 * Walks the menu item views; the typeface is not applied to them.
 */
fun BottomNavigationView.setTypeface(typeface: Typeface) {
    // Assumes the first child is a ViewGroup holding the items and that every item is a ViewGroup.
    // Either cast throws ClassCastException otherwise.
    val menuView = getChildAt(0) as ViewGroup
    val viewCount = menuView.childCount
    for (i in 0..viewCount-1) {
        val itemView = menuView.getChildAt(i) as ViewGroup
        val itemChildCount = itemView.childCount
        for (j in 0 until itemChildCount) {
            itemView.getChildAt(j)
        }
    }
}


fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)
/**
 * Requires the view to already have layout params. Passing them back through setLayoutParams makes
 * the view request a new layout, which changing the field alone does not.
 */
fun View.updateHeight(newHeight: Int){
    val layoutParams = layoutParams.apply {
        height = newHeight
    }
    setLayoutParams(layoutParams)
}

/**
 * A null string leaves the tint unchanged. A string that parseColor rejects falls back to the
 * resource colour and logs the exception.
 */
fun MaterialButton.setBackgroundTintFromHex(hexColor: String?){
    if (hexColor==null) return
    try {
        backgroundTintList = ColorStateList.valueOf(android.graphics.Color.parseColor(hexColor))
    }catch (e: Exception){
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.item_promo_header_button_background_color))
        Timber.d(e)
    }
}

fun MaterialButton.setForegroundTintFromHex(hexColor: String?){
    if (hexColor==null) return
    try {
        // Luminance above 0.5 counts as a light background and gets black text and icon tint. For
        // example, "#FFFFFF" (luminance 1.0) gives black, and "#000000" (0.0) gives white.
        val m = if (ColorUtils.calculateLuminance(android.graphics.Color.parseColor(hexColor)) > 0.5) Color.BLACK else Color.WHITE
        setTextColor(m)
        iconTint = ColorStateList.valueOf(m)
    }catch (e: Exception){
        Timber.d(e)
    }
}

/**
 * A null message leaves text and visibility untouched. A blank message is still set, but it hides
 * the view, so "  " makes it GONE.
 */
fun TextView.setTextAndShow(message: String?){
    if (message==null) return
    setText(message)
    isVisible = message.isNotBlank()
}
