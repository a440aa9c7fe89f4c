/*
 * Every default RecyclerView animation is kept, and only rows being added get the given easing
 * curve; removals, moves and changes keep the default interpolator.
 */
package animators

import android.animation.TimeInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's default animations, with added rows animated through [interpolator]. */
class InterpolatedItemAnimator(private val interpolator: TimeInterpolator) : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean =
        // super resets the row's animator to the default interpolator, so ours is set after it.
        super.animateAdd(holder).also { holder.itemView.animate().interpolator = interpolator }
}
