/*
 * Returning false from onTouchEvent leaves touches that reach this RecyclerView unconsumed, so
 * they pass back to its parent.
 */
package com.melvonex.app.widget

import androidx.annotation.Keep
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

@Keep
class UntouchableRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
