package animation

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The easing of the about page's slide-in transitions: Material's fast-out, slow-in curve. */
class TransitionInterpolator : FastOutSlowInInterpolator()
