/*
 * Builds a 1dp-high rectangle in the theme divider color, wrapped so it is inset by the same
 * amount on left and right (16dp by default).
 */
package app.setup

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ViewGroup
import app.ui.base.dpToPx
import com.melvonex.app.R
import com.melvonex.app.commons.getColorFromAttr

object DividerDrawableFactory {
  fun createInsetDivider(
    context: Context,
    horizontalInsetPx: Int = dpToPx(16f, context).toInt(),
    color: Int = context.getColorFromAttr(R.attr.themeDividerColor),
  ): Drawable {
    val gradientDrawable = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(color)
      // The intrinsic width is MATCH_PARENT and the height is 1dp converted to pixels, so the
      // view's bounds decide the width.
      setSize(
        ViewGroup.LayoutParams.MATCH_PARENT,
        dpToPx(1f, context).toInt(),
      )
    }
    // Only the horizontal sides get insets; the top and bottom get zero, so the 1px line keeps its
    // full height.
    return InsetDrawable(
      gradientDrawable,
      horizontalInsetPx,
      0,
      horizontalInsetPx,
      0,
    )
  }
}
