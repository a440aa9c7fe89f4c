/*
 * Inflates a header with a title and a More label into itself and styles it from XML attributes at
 * construction: title text, optional More text and visibility, and an optional tinted start icon.
 * At runtime bind applies a HeaderWrapper, either hiding the header and giving the parent top
 * padding, or showing the title and, when More is shown, routing clicks on the whole view to the
 * show-all callback. setHasMore, setHasTitle and setTitle adjust parts afterwards; all rely on the
 * lateinit text views that init assigns.
 */
package com.melvonex.app.widget

import androidx.annotation.Keep
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.melvonex.app.R
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.mikepenz.iconics.utils.Utils

@Keep
class HeaderView : FrameLayout {

    lateinit var mTitleTV: TextView
    lateinit var mMoreTV: TextView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun invokeClickCallback(callback: () -> Unit, v: View) {
        callback()
    }

    private fun init(context: Context, attrs: AttributeSet?) {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_list_header, this, true)

        mTitleTV = ViewCompat.requireViewById(view, R.id.item_home_cat_title_tv)
        mMoreTV = ViewCompat.requireViewById(view, R.id.item_home_cat_more_tv)
        isClickable = true
        // Resolves the theme's selectableItemBackground to a resource id for click feedback; if
        // the theme lacks it the id is 0 and no background is set.
        val ta =
            context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.selectableItemBackground))
        setBackgroundResource(ta.getResourceId(0, 0))
        ta.recycle()

        // These values are pixels, not dp, so the visible padding varies with screen density.
        setPadding(16, 16, 16, 16)

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0)

        mTitleTV.text =
            attributes.getString(R.styleable.HeaderView_hv_title)
        val mMoreTitle =
            attributes.getString(R.styleable.HeaderView_hv_more_title)
        if (mMoreTitle != null)
            mMoreTV.text = mMoreTitle
        val hasMore =
            attributes.getBoolean(R.styleable.HeaderView_hv_show_more, false)
        setHasMore(hasMore)
        val drawable = attributes.getDrawable(R.styleable.HeaderView_hv_icon)
        if (drawable != null) {
            // A color of 0 is treated as no tint, so a fully transparent color cannot be applied
            // as a filter.
            val iconColor = attributes.getColor(R.styleable.HeaderView_hv_icon_color, 0)
            if (iconColor != 0) {
                drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
            }
            mTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            mTitleTV.compoundDrawablePadding = Utils.convertDpToPx(context, 5f)
        }
        attributes.recycle()

    }

    fun setHasMore(hasMore: Boolean) {
        mMoreTV.visibility = if (hasMore) View.VISIBLE else View.GONE
    }

    fun setHasTitle(hasTitle: Boolean) {
        mTitleTV.visibility = if (hasTitle) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        mTitleTV.text = title
    }

    fun bind(headerWrapper: HeaderWrapper?, onShowAllClicked: () -> Unit) {
        if (headerWrapper == null) return
        val parent = parent as? ViewGroup
        val hidden = headerWrapper.shouldHideHeader()
        // A hidden header gives its parent top padding instead; a shown one sets that padding to
        // 0, which undoes an earlier hidden bind when the view is reused.
        if (hidden) {
            val paddingTop = resources.getDimension(R.dimen.material_item_padding).toInt()
            parent?.setPadding(parent.paddingLeft, paddingTop, parent.paddingRight, parent.paddingBottom)
        } else {
            parent?.setPadding(parent.paddingLeft, 0, parent.paddingRight, parent.paddingBottom)
            setTitle(headerWrapper.title.toString())
            val hasMore = headerWrapper.shouldShowMoreButton()
            // The click listener is set only when the button is shown. It is cleared otherwise, so a
            // recycled view does not keep an earlier listener.
            if (hasMore) {
                setOnClickListener {
                    invokeClickCallback(onShowAllClicked, it)
                }
            } else {
                setOnClickListener(null)
            }
            setHasMore(hasMore)
        }
        visibility = if (hidden) GONE else VISIBLE
    }
}
