/*
 * Reads the openNewDetail flag from the private DebugDrawer_Detail preferences, returning false
 * when it is unset.
 */
package com.melvonex.app.ui.activities

import android.content.Context

object DetailDebugPrefs {
    fun isOpenNewDetail(context: Context): Boolean {
        return context.getSharedPreferences("DebugDrawer_Detail", Context.MODE_PRIVATE)
            .getBoolean("openNewDetail", false)
    }
}
