/*
 * Slides a bottom navigation bar off-screen while vertical nested scrolling moves forward and back
 * in when it reverses, and pins any Snackbar to the bar's top edge. CoordinatorLayout drives
 * everything through its callbacks: onStartNestedScroll, onNestedPreScroll, layoutDependsOn and
 * onDependentViewChanged each hand off to a public handler or private helper that does the work.
 * No state is kept between calls; each callback acts only on the views passed in.
 */
package com.melvonex.app.core.utils

import androidx.annotation.Keep
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

@Keep
class BottomNavigationBehavior : CoordinatorLayout.Behavior<BottomNavigationView> {
    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun hideBottomNav(child: BottomNavigationView) {
        // Translating by the bar's own height moves it fully below its resting place, e.g. a
        // 56px-tall bar gets translationY 56.
        child.animate().translationY(child.height.toFloat())

    }

    private fun showBottomNav(child: BottomNavigationView) {
        child.animate().translationY(0f)
    }

    // Anchors the snackbar above the bottom navigation
    private fun anchorSnackbar(child: BottomNavigationView, dependency: Snackbar.SnackbarLayout) {
        if (dependency.layoutParams is CoordinatorLayout.LayoutParams) {
            val clParams = dependency.layoutParams as CoordinatorLayout.LayoutParams
            clParams.anchorId = child.id
            // With both gravities TOP, the snackbar lines up against the bar's top edge rather
            // than overlapping it.
            clParams.gravity = Gravity.TOP
            clParams.anchorGravity = Gravity.TOP
            // Reassigning the params makes the view request a new layout so the anchor takes
            // effect.
            dependency.layoutParams = clParams
        }
    }

    fun shouldAcceptNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
    ): Boolean {
        // Equality rather than a bit test means a scroll reporting both horizontal and vertical
        // axes is rejected, so no pre-scroll events follow.
        return nestedScrollAxes == ViewGroup.SCROLL_AXIS_VERTICAL
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: BottomNavigationView, directTargetChild: View,
        target: View, axes: Int,
    ): Boolean {
        return shouldAcceptNestedScroll(
            coordinatorLayout, child, directTargetChild, target, axes
        )
    }

    fun handleNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
    ) {
        // A negative dy shows the bar and a positive dy hides it, while dy of 0 leaves it
        // unchanged. Nothing is written to consumed, so the target still scrolls by the full
        // amount.
        if (dy < 0) {
            showBottomNav(child)
        } else if (dy > 0) {
            hideBottomNav(child)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: BottomNavigationView, target: View,
        dx: Int, dy: Int, consumed: IntArray,
    ) {
        handleNestedPreScroll(
            coordinatorLayout, child, target, dx, dy, consumed
        )
    }

    fun handleDependentView(
        parent: androidx.coordinatorlayout.widget.CoordinatorLayout,
        child: BottomNavigationView,
        dependency: View,
    ): Boolean {

        if (dependency is Snackbar.SnackbarLayout) {
            anchorSnackbar(child, dependency)
        }
        // Anchoring does not move the bar itself, so the base Behavior's result (false) is
        // returned.
        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: BottomNavigationView,
        dependency: View,
    ): Boolean {
        // Returning true only for snackbars is what makes onDependentViewChanged fire when one
        // appears or moves.
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: androidx.coordinatorlayout.widget.CoordinatorLayout,
        child: BottomNavigationView,
        dependency: View,
    ): Boolean {

        return handleDependentView(parent, child, dependency)
    }

}
