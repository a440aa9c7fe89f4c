/*
 * Plays circular reveal animations that show or hide a view, with the circle centered at the
 * view's vertical middle and 24dp in from the left edge when isRtl is true, or from the right edge
 * otherwise. Showing grows the radius from 0 to the larger side of the view, and hiding shrinks it
 * back to 0. Each call starts its animator right away and attaches a private adapter that forwards
 * start, cancel and end to the caller's RevealListener. Only the hide adapter changes visibility,
 * setting the view to GONE when the animation ends.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.util.TypedValue.applyDimension
import android.view.View
import android.view.ViewAnimationUtils
import com.melvonex.app.commons.isRtl
import kotlin.math.max

object CircularRevealAnimator {
    private var SHORT_DURATION = 150
    private var MEDIUM_DURATION = 400
    private var LONG_DURATION = 800
    /**
     * Inset of the reveal center from the edge, in dp; applyDimension turns it into pixels for the
     * device's display density.
     */
    private const val X_TRANS_DP = 24f

    /**
     * Only the medium duration can be read from outside; the short and long values have no getter.
     */
    fun getMediumDuration() = MEDIUM_DURATION

    fun showWithCircularReveal(view: View, listener: RevealListener) {
        // Center x example: width 1080px at density 3 makes the inset 72px, so x is 1008 for
        // left-to-right layouts and 72 for right-to-left.
        val revealAnimator = ViewAnimationUtils.createCircularReveal(
            view,
            if (isRtl) applyDimension(TypedValue.COMPLEX_UNIT_DIP, X_TRANS_DP, view.resources.displayMetrics).toInt() else view.width - applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, X_TRANS_DP, view.resources.displayMetrics
            ).toInt(),
            view.height / 2,
            0f,
            max(view.width, view.height).toFloat()
        )

        // The view is made visible before start so the growing clip is drawn at all.
        view.visibility = View.VISIBLE
        revealAnimator.addListener(ShowRevealListener(listener, view))
        revealAnimator.start()
    }

    /**
     * Uses the same center as show, but the radius runs from the larger side down to 0.
     */
    fun hideWithCircularReveal(view: View, listener: RevealListener) {
        val revealAnimator = ViewAnimationUtils.createCircularReveal(
            view,
            if (isRtl) applyDimension(TypedValue.COMPLEX_UNIT_DIP, X_TRANS_DP, view.resources.displayMetrics).toInt() else view.width - applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, X_TRANS_DP, view.resources.displayMetrics
            ).toInt(),
            view.height / 2,
            max(view.width, view.height).toFloat(),
            0f
        )

        // A view already hidden is made visible here so the shrinking circle can still play.
        view.visibility = View.VISIBLE
        revealAnimator.addListener(HideRevealListener(listener, view))
        revealAnimator.start()
    }

    /**
     * Both adapters ignore the Boolean results of these callbacks.
     */
    interface RevealListener {
        fun onStarted(view: View): Boolean

        fun onCancelled(view: View): Boolean

        fun onEnded(view: View): Boolean
    }

    private class ShowRevealListener(private val listener: RevealListener, private val view: View) :
        AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) { listener.onCancelled(view) }

        override fun onAnimationEnd(animation: Animator) { listener.onEnded(view) }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) { listener.onStarted(view) }

    }

    private class HideRevealListener(private val listener: RevealListener, private val view: View) :
        AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) { listener.onCancelled(view) }

        override fun onAnimationEnd(animation: Animator) {
            // GONE is set only on end, not on cancel, so a cancelled hide leaves the view visible.
            view.visibility = View.GONE
            listener.onEnded(view)
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            listener.onStarted(view)
        }

    }
}
