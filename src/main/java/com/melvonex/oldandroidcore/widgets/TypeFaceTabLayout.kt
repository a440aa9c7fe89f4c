/*
 * TabLayout that swaps each added tab's view for an inflated custom layout and applies a font
 * chosen by LanguageManager. The font path is resolved once in init. addTab then builds the custom
 * view, copying the tab's text, and styles its tab_text TextView.
 */
package com.melvonex.oldandroidcore.widgets

import androidx.annotation.Keep
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.device.LanguageManager
import app.ui.base.textColor
import com.melvonex.app.R
import com.google.android.material.tabs.TabLayout
import io.github.inflationx.calligraphy3.TypefaceUtils

@Keep
class TypeFaceTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {
    private val fontName: String
    override fun addTab(tab: TabLayout.Tab, setSelected: Boolean) {
        super.addTab(tab, setSelected)
        // The text is copied once here, so the custom view shows the tab's text as it was when the
        // tab was added.
        val tabView = CustomTab(tab)
        tab.setCustomView(tabView)
        setTypeFace(tab)
    }

    private fun CustomTab(tab: TabLayout.Tab): View {
        val v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        val tv = v.findViewById<TextView>(R.id.tab_text)!!
        tv.text = tab.text
        return v
    }

    private fun setTypeFace(tab: TabLayout.Tab) {
        // Either lookup can return null, and in that case the font and colour are skipped.
        val mTabView = tab.customView
        var tv: TextView? = null
        if (mTabView != null) {
            tv = mTabView.findViewById(R.id.tab_text)
        }
        val font: Typeface = TypefaceUtils.load(resources.assets, fontName)
        if (tv != null) {
            tv.setTypeface(font)
            tv.setTextColor(tv.textColor)
        }

    }


    init {
        fontName = LanguageManager.getFontPath(context)
    }
}
