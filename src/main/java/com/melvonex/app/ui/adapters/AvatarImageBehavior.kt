/*
 * Moves and shrinks a circular avatar as a Toolbar dependency scrolls inside a CoordinatorLayout.
 * The two overrides at the end forward to isToolbarDependency, which accepts only Toolbar
 * dependencies, and to updateAvatarPosition. On each call, updateAvatarPosition first lets
 * updateLayoutValues capture the starting geometry once. It then places the child from the ratio
 * of the dependency's current y to its first y. Above scaleStep the avatar keeps its full size and
 * rises with the dependency; below it the avatar slides toward horizontalOffset, is centred
 * vertically in the crew bio toolbar and shrinks toward finalHeight.
 */
package com.melvonex.app.ui.adapters

import markers.Keep2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.melvonex.app.R
import com.melvonex.app.commons.isRtl
import de.hdodenhof.circleimageview.CircleImageView

@Keep2
class AvatarImageBehavior(private val mContext: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<CircleImageView>() {
    private var startXPosition = 0f
    private var finalYPosition = 0f
    private var startToolbarPosition = 0f
    private var startHeight = 0f
    private var finalHeight = 0f
    private var profileImageSize = 0f

    private val spacing: Float
    private var centerX = 0
    private var dependencyStartY = 0f
    private var startY = 0
    private var dependencyHalfHeight = 0
    private var childHeight = 0
    private var horizontalOffset = 0
    private var scaleStep = 0f

    /**
     * With no attrs, all five dimensions read here stay 0, and finalHeight at 0 makes the
     * collapsed avatar size and the offsets below start from zero.
     */
    init {
        if (attrs != null) {
            val array =
                mContext.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior)
            finalYPosition = array.getDimension(
                R.styleable.AvatarImageBehavior_finalYPosition,
                0f
            )
            startXPosition = array.getDimension(
                R.styleable.AvatarImageBehavior_startXPosition,
                0f
            )
            startToolbarPosition = array.getDimension(
                R.styleable.AvatarImageBehavior_startToolbarPosition,
                0f
            )
            startHeight = array.getDimension(
                R.styleable.AvatarImageBehavior_startHeight,
                0f
            )
            finalHeight = array.getDimension(
                R.styleable.AvatarImageBehavior_finalHeight,
                0f
            )

            array.recycle()
        }

        initDimensions()
        spacing = mContext.resources.getDimension(R.dimen.spacing_normal)
    }

    private fun loadDimensions() {
        profileImageSize = mContext.resources.getDimension(R.dimen.detail_crew_profile_image_size)
    }

    private fun initDimensions() {
        loadDimensions()
    }

    /**
     * Each geometry field is filled only while it still holds 0, so values come from the first
     * call that sees non-zero measurements and are kept for the life of the behavior. A
     * measurement that really is 0 is read again on the next call.
     */
    private fun updateLayoutValues(child: CircleImageView, dependency: View) {
        var parentWidth: Int? = null
        val parent = child.parent
        val parentView = if (parent is View) parent else null
        if (parentView != null) {
            parentWidth = parentView.width
        }

        if (startY == 0) {
            startY = dependency.y.toInt()
        }

        if (dependencyHalfHeight == 0) {
            dependencyHalfHeight = dependency.height / 2
        }

        if (childHeight == 0) {
            childHeight = child.height
        }

        if (centerX == 0) {
            centerX = (child.x + child.width / 2).toInt()
        }

        if (horizontalOffset == 0) {
            // In LTR the target is the toolbar content inset plus finalHeight. In RTL it is
            // mirrored from the parent's right edge using half of finalHeight, or the width is
            // left out when the parent is not a View. Example: inset 16 and finalHeight 40 give 56
            // in LTR; in RTL with parentWidth 360 they give 360 − (16 + 20) = 324.
            horizontalOffset = if (isRtl()) {
                if (parentWidth != null) {
                    parentWidth - (mContext.resources.getDimensionPixelOffset(androidx.appcompat.R.dimen.abc_action_bar_content_inset_material) + finalHeight.toInt() / 2)
                } else {
                    mContext.resources.getDimensionPixelOffset(androidx.appcompat.R.dimen.abc_action_bar_content_inset_material) + finalHeight.toInt() / 2
                }
            } else {
                (mContext.resources.getDimensionPixelOffset(androidx.appcompat.R.dimen.abc_action_bar_content_inset_material) + finalHeight)
                    .toInt()
            }
        }

        if (dependencyStartY == 0f) {
            dependencyStartY = dependency.y
        }

        // Example: child.height 120, finalHeight 40, startY 400 and dependencyHalfHeight 100 give
        // 80 / 600 ≈ 0.133, so the collapsing branch starts once dependency.y falls below about
        // 13% of its first y.
        if (scaleStep == 0f) {
            scaleStep =
                (child.height - finalHeight) / (2f * (startY - dependencyHalfHeight))
        }
    }


    fun isToolbarDependency(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        return dependency is Toolbar
    }

    fun updateAvatarPosition(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        updateLayoutValues(child, dependency)

        // The ratio of the current dependency y to its first y, so it is 1 at the start and falls
        // as the dependency scrolls up. A start y of 0 leaves the ratio at 1.
        val step = if (dependencyStartY != 0f) (dependency.y / dependencyStartY) else 1f
        // scale runs from 0 when step equals scaleStep up to 1 when step reaches 0. With scaleStep
        // 0.133 and step 0.1, scale ≈ 0.25 and imageSize = (120 − 40) × 0.25 = 20, so the avatar
        // is 100 px. At step 0 the size equals finalHeight, and in LTR x works out to
        // horizontalOffset − child.height / 2.
        if (step < scaleStep) {
            val scale = (scaleStep - step) / scaleStep
            val centreOffsetX = (centerX - horizontalOffset) * scale
            val centreDesintX = (child.height / 2) + centreOffsetX
            child.x = centerX - centreDesintX
            // The toolbar is found by id in the CoordinatorLayout rather than taken from
            // dependency, and child.y then centres a finalHeight-tall image within its height.
            val toolbarHeight = parent.findViewById<Toolbar>(R.id.crew_bio_fragment_toolbar).height.toFloat()
            val toolbarHeightOffset = toolbarHeight / 2 - finalHeight / 2
            child.y = toolbarHeightOffset
            val imageSize = (childHeight - finalHeight) * scale
            val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.width = (childHeight - imageSize).toInt()
            layoutParams.height = (childHeight - imageSize).toInt()
            child.layoutParams = layoutParams
        } else {
            // Example: startY 400, dependencyHalfHeight 100, childHeight 120 and step 0.25 give
            // reducedY 225, size 285 and y 115. At step 1, y is 340, which centres the child on
            // startY. Width and height return to childHeight, which undoes any size left by the
            // collapsing branch.
            val reducedY = (startY - dependencyHalfHeight) * (1f - step)
            val size = (childHeight / 2) + reducedY
            child.x = (centerX - child.width / 2).toFloat()
            child.y = startY - size

            val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height =
                childHeight
            layoutParams.width =
                childHeight
            child.layoutParams = layoutParams
        }
        // Returns true on every call, even when nothing about the child changed.
        return true
    }

    override fun i(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        return isToolbarDependency(parent, child, dependency)
    }

    override fun l(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        return updateAvatarPosition(parent, child, dependency)
    }

    companion object {
        private const val TAG: String = "behavior"
        private const val MIN_SIZE = 80
        private const val SCALE_THRESHOLD: Float = 0.3f
    }
}
