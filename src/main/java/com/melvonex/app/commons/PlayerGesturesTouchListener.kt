/*
 * Turns swipes on a video player view into seeking, music-volume changes and window-brightness
 * changes, each shown in a small floating dialog while the finger moves. ACTION_DOWN records the
 * start point and clears the gesture flags. The first ACTION_MOVE that passes a threshold picks
 * one gesture from the swipe direction and start area, and later moves update only that gesture
 * from the total distance since the down point. ACTION_UP hides all three dialogs and then either
 * seeks through the seekTo callback or calls showControls when no gesture was chosen.
 */
package com.melvonex.app.commons

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.device.FormatUtils
import app.device.ViewUtils
import com.melvonex.app.R
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import kotlin.math.abs

/**
 * Playback is read and changed only through the constructor's lambdas. A null from
 * getCurrentPosition stops a horizontal swipe from becoming a seek, and a null from
 * getTotalDuration makes a seek move return false without updating. The three Boolean flags turn
 * each gesture off on its own; with a null window a brightness swipe only updates the dialog.
 */
class PlayerGesturesTouchListener(
    val context: Context,
    val window: Window?,
    private val getCurrentPosition: () -> Long?,
    private val getTotalDuration: () -> Long?,
    private val seekTo: (Long) -> Unit,
    private val showControls: () -> Unit,
    private val isPositionSwipeEnabled: Boolean = true,
    private val isBrightnessSwipeEnabled: Boolean = true,
    private val isVolumeSwipeEnabled: Boolean = true
) : OnTouchListener {
    private var mTouchingProgressBar = false
    /**
     * Reads and sets STREAM_MUSIC volume; assigned once in init.
     */
    private var mAudioManager: AudioManager

    /**
     * Pixel sizes read once in init; every swipe distance is scaled against them, so a later size
     * change is not picked up.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * At most one of these is true during a swipe: all are cleared on ACTION_DOWN, and only the
     * first qualifying move sets exactly one of them.
     */
    private var mChangePosition = false
    private var mChangeVolume = false
    private var mChangeBrightness = false

    /**
     * Each dialog and its child views are created on first show and reused afterwards; dismissing
     * hides a dialog but keeps it.
     */
    private var mProgressDialog: Dialog? = null
    private var mDialogProgressBar: ProgressBar? = null
    private var mDialogSeekTime: TextView? = null
    private var mDialogTotalTime: TextView? = null
    private var mDialogIcon: ImageView? = null

    private var mVolumeDialog: Dialog? = null
    private var mDialogVolumeProgressBar: ProgressBar? = null

    private var mBrightnessDialog: Dialog? = null
    private var mDialogBrightnessProgressBar: ProgressBar? = null

    /**
     * Seek targets are always derived from this start position plus the total horizontal travel,
     * never by adding up individual moves.
     */
    private var mDownPosition: Long = 0
    /**
     * Latest seek target, passed to seekTo on ACTION_UP.
     */
    private var mSeekTimePosition: Long = 0
    private var mGestureDownVolume = 0
    /**
     * Brightness at gesture start on a 0–255 scale.
     */
    private var mGestureDownBrightness = 0f

    /**
     * Screen width minus navigation bar height; a seek swipe can start only when the down x lies
     * left of this value.
     */
    private var mNavigationBarStartHeight: Int

    init {
        mScreenWidth = context.resources.displayMetrics.widthPixels
        mScreenHeight = context.resources.displayMetrics.heightPixels
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mNavigationBarStartHeight = mScreenWidth - ViewUtils.getNavigationBarHeight(context)
    }

    private fun dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog!!.dismiss()
        }
    }

    private fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
    }

    private fun dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog!!.dismiss()
        }
    }

    /**
     * True only for the leftmost quarter of the width, e.g. x below 270 on a 1080-pixel screen;
     * used to pick the volume gesture.
     */
    private fun isLeftHalfTouched(touchedX: Float): Boolean {
        return touchedX < 1f * mScreenWidth / 4
    }

    /**
     * True only for the rightmost quarter, e.g. x above 810 on a 1080-pixel screen; used to pick
     * the brightness gesture.
     */
    private fun isRightHalfTouched(touchedX: Float): Boolean {
        return touchedX > 3f * mScreenWidth / 4
    }

    private fun showBrightnessDialog(brightnessPercent: Int) {
        if (mBrightnessDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.player_visual_options_dialog, null)
            mDialogBrightnessProgressBar = localView.findViewById(R.id.visual_option_progressbar)
            val dialog = Dialog(context, R.style.player_visual_options_style_dialog_progress)
            dialog.setContentView(localView)
            // These flags keep the dialog from taking focus or touches, so the following MOVE and
            // UP events still reach the player view.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            dialog.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
            val localLayoutParams = dialog.window?.attributes
            localLayoutParams?.gravity = Gravity.START
            // Gravity.START plus this x offset places the brightness dialog near the left edge.
            localLayoutParams?.x = dialog.context.resources.getDimensionPixelOffset(R.dimen.jc_volume_dialog_margin_left)
            dialog.window?.attributes = localLayoutParams
            mBrightnessDialog = dialog

        }
        mBrightnessDialog?.run {
            findViewById<ImageView>(R.id.visual_option_icon_iv)?.run {
                // The icon is chosen in steps of ten percent, e.g. 75 falls into the brightness_6
                // branch and 10 or less gets the low icon.
                val icon: IconicsDrawable = when {
                    brightnessPercent > 90 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_high)
                            .color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 80 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_7).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 70 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_6).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 60 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_5).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 50 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_medium).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 40 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_4).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 30 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_3).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 20 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_2).color(Color.WHITE).sizeDp(24)

                    brightnessPercent > 10 ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_1).color(Color.WHITE).sizeDp(24)

                    else ->
                        IconicsDrawable(context, GoogleMaterial.Icon.gmd_brightness_low)
                            .color(Color.WHITE).sizeDp(24)
                }
                setImageDrawable(icon)
            }
        }
        mBrightnessDialog?.run {
            if (!isShowing) mBrightnessDialog?.show()
        }
        mDialogBrightnessProgressBar?.progress = brightnessPercent
    }

 /**
  * Shows or updates the seek dialog with formatted times, a progress bar and a direction icon;
  * callers pass values already clamped to the duration.
  */
 @SuppressLint("SetTextI18n")
    private fun showProgressDialog(
        deltaX: Float,
        seekTime: String,
        seekTimePosition: Long,
        totalTime: String,
        totalTimeDuration: Long
    ) {
        if (mProgressDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.jc_progress_dialog, null)
            mDialogProgressBar = localView.findViewById<View>(R.id.duration_progressbar) as ProgressBar
            mDialogSeekTime = localView.findViewById<View>(R.id.tv_current) as TextView
            mDialogTotalTime = localView.findViewById<View>(R.id.tv_duration) as TextView
            mDialogIcon = localView.findViewById<View>(R.id.duration_image_tip) as ImageView
            val dialog = Dialog(context, R.style.player_visual_options_style_dialog_progress)
            dialog.setContentView(localView)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            dialog.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
            val localLayoutParams = dialog.window?.attributes
            localLayoutParams?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            localLayoutParams?.y = dialog.context.resources.getDimensionPixelOffset(R.dimen.jc_progress_dialog_margin_top)
            dialog.window?.attributes = localLayoutParams
            mProgressDialog = dialog

        }
        mProgressDialog?.run {
            if (!isShowing) mProgressDialog?.show()
        }
        mDialogSeekTime?.text = seekTime
        mDialogTotalTime?.text = " / $totalTime"
        // Progress is the target as a percentage of the duration, e.g. 45000 of 180000 gives 25; a
        // zero or negative duration shows 0 to avoid dividing by zero.
        mDialogProgressBar?.progress = if (totalTimeDuration <= 0) 0 else (seekTimePosition * 100 / totalTimeDuration).toInt()
        // Rightward travel shows the forward icon; zero or leftward travel shows the backward
        // icon.
        if (deltaX > 0) {
            mDialogIcon?.setBackgroundResource(R.drawable.jc_forward_icon)
        } else {
            mDialogIcon?.setBackgroundResource(R.drawable.jc_backward_icon)
        }
    }

    private fun showVolumeDialog( volumePercent: Float) {
        if (mVolumeDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.player_visual_options_dialog, null)
            mDialogVolumeProgressBar = localView.findViewById(R.id.visual_option_progressbar)
            val dialog = Dialog(context, R.style.player_visual_options_style_dialog_progress)
            dialog.setContentView(localView)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            dialog.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
            val localLayoutParams = dialog.window?.attributes
            localLayoutParams?.gravity = Gravity.END
            // With Gravity.END a negative x offset places the volume dialog near the right edge.
            localLayoutParams?.x = 0 - dialog.context.resources.getDimensionPixelOffset(R.dimen.jc_volume_dialog_margin_left)
            dialog.window?.attributes = localLayoutParams
            mVolumeDialog = dialog

        }
        mVolumeDialog?.run {
            findViewById<ImageView>(R.id.visual_option_icon_iv)?.run {
                // Zero or below shows mute, above 50 shows volume up, and anything between shows
                // volume down.
                val resId = when {
                    volumePercent <= 0 -> R.drawable.ic_action_volume_mute

                    volumePercent > 50 -> R.drawable.ic_action_volume_up

                    else -> R.drawable.ic_action_volume_down
                }
                setImageResource(resId)
            }
        }
        mVolumeDialog?.run {
            if (!isShowing) mVolumeDialog?.show()
        }
        // Truncated toward zero; the percent is not clamped here.
        mDialogVolumeProgressBar?.progress = volumePercent.toInt()
    }

    @SuppressLint("NewApi")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Returning false leaves a null event unconsumed.
        motionEvent ?: return false
        val x = motionEvent.x
        val y = motionEvent.y
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchingProgressBar = true
                mDownX = x
                mDownY = y
                mChangeVolume = false
                mChangePosition = false
                mChangeBrightness = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mDownX
                val deltaY = y - mDownY
                val absDeltaX = abs(deltaX)
                val absDeltaY = abs(deltaY)

                if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                    // Decide which gesture this swipe controls once it passes the threshold
                    if (absDeltaX > HORIZONTAL_SWIPE_THRESHOLD || absDeltaY > VERTICAL_SWIPE_THRESHOLD) {
                        // A horizontal travel of at least 80 pixels wins over vertical travel, so
                        // a diagonal swipe becomes a seek. If seek is then refused, no gesture is
                        // chosen on this move. A vertical swipe starting in the middle half also
                        // chooses nothing, so later moves are checked again.
                        if (absDeltaX >= HORIZONTAL_SWIPE_THRESHOLD) {
                            if (getCurrentPosition.invoke() != null && mDownX < mNavigationBarStartHeight && isPositionSwipeEnabled) {
                                mChangePosition = true
                                mDownPosition = getCurrentPosition.invoke()!!
                                mSeekTimePosition = mDownPosition
                            }
                        } else if (isRightHalfTouched(x)) {
                            if (isBrightnessSwipeEnabled) {
                                mChangeBrightness = true
                                window?.attributes?.run {
                                    // abs turns the window's default brightness value of -1 into
                                    // 1, so an unset brightness starts at 255.
                                    mGestureDownBrightness = abs(screenBrightness) * 255
                                }
                            }
                        } else if (isLeftHalfTouched(x) && isVolumeSwipeEnabled) {
                            mChangeVolume = true
                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        }
                    }
                } else if (mChangePosition) {
                    val totalTimeDuration = getTotalDuration.invoke() ?: return false
                    // A full-width swipe moves 180000 ms. For example, on a 1080-pixel screen a
                    // 540-pixel rightward swipe from 60000 gives 60000 + 90000 = 150000. Only the
                    // upper bound is clamped here.
                    mSeekTimePosition = (mDownPosition + MAX_SEEK_TIME_MILLIS * deltaX / mScreenWidth).toLong()
                    if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
                    val seekTime: String = FormatUtils.formatDuration(mSeekTimePosition)
                    val totalTime: String = FormatUtils.formatDuration(totalTimeDuration)
                    // A negative target is not shown in the dialog, but it is still kept for
                    // ACTION_UP.
                    if (mSeekTimePosition >= 0) showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)

                } else if (mChangeVolume) {
                    val deltaY2 = -deltaY
                    val maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // Upward travel is positive, and a third of the screen height spans the full
                    // range. For example, with max 15 on a 1920-pixel screen, a 640-pixel upward
                    // swipe adds 15. The sum is truncated when passed to setStreamVolume.
                    val delatVolume = maxVolume * deltaY2 * 3 / mScreenHeight
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (mGestureDownVolume + delatVolume).toInt(), 0)
                    // Integer division on the first term, e.g. start volume 5 of 15 gives 33, and
                    // a 640-pixel upward swipe on 1920 adds 100, giving 133.
                    val volumePercent = mGestureDownVolume * 100 / maxVolume + deltaY2 * 3f * 100f / mScreenHeight.toFloat()
                    showVolumeDialog( volumePercent)
                } else if (mChangeBrightness) {
                    val deltaY2 = -deltaY
                    val brightnessPercent = (mGestureDownBrightness * 100.0f / 255f + deltaY2 * 3f * 100f / mScreenHeight.toFloat()).toInt()
                    // As with volume, a third of the screen height spans the whole 0–255 range;
                    // the step is truncated to whole units before being added.
                    val ges: Float = mGestureDownBrightness + (255f * deltaY2 * 3f / mScreenHeight.toFloat()).toInt()
                    val layoutParams = window?.attributes
                    when {
                        // Values past either end are pinned: above 255 gives full brightness, and
                        // below 0 gives 0.1 rather than 0.
                        ges > 255f -> layoutParams?.run { screenBrightness = 1f }
                        ges < 0f -> layoutParams?.run { screenBrightness = 0.1f }
                        else -> layoutParams?.run { screenBrightness = ges / 255.0f }
                    }
                    // Writing the attributes back applies the new brightness to the window.
                    window?.attributes = layoutParams
                    showBrightnessDialog( brightnessPercent)
                }
            }

            // Dialogs are hidden before the result is applied. A seek is committed only here, not
            // during the moves.
            MotionEvent.ACTION_UP -> {
                mTouchingProgressBar = false
                dismissProgressDialog()
                dismissVolumeDialog()
                dismissBrightnessDialog()
                if (mChangePosition) {
                    seekTo.invoke(mSeekTimePosition)
                } else if (!mChangeVolume && !mChangeBrightness) {
                    showControls.invoke()
                    // A tap or short swipe with no gesture shows the controls and returns false,
                    // leaving the event unconsumed.
                    return false
                }
                return true
            }
        }
        // DOWN, MOVE and any other action are consumed, so the view keeps receiving the rest of
        // the gesture.
        return true
    }

    companion object {
        /**
         * 180000 ms (three minutes) of seek for a swipe across the full screen width.
         */
        private const val MAX_SEEK_TIME_MILLIS = 3*60*1000
        /**
         * Pixels of travel from the down point needed before any gesture is chosen.
         */
        private const val HORIZONTAL_SWIPE_THRESHOLD = 80
        private const val VERTICAL_SWIPE_THRESHOLD = 80
    }
}
