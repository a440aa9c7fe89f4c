/*
 * Gives each subclass one Compose screen. onCreate asks screenContent once for the lambda, then
 * hands it to setContent, which invokes it with the current composer. The two Lazy fields are left
 * for subclasses to supply.
 */
package com.melvonex.app.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.core.state.ErrorMapper
import dagger.Lazy
import debug.DebugEligibility

/** Base of the activities that show one composed screen, the body given by [screenContent]. */
abstract class BaseCircuitActivity : BaseThemedActivity() {
    abstract var errorFormatter: Lazy<ErrorMapper>

    abstract var debugEligibility: Lazy<DebugEligibility>

    abstract fun screenContent(): ComposableLambda

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once, outside setContent, so every recomposition reuses the same lambda rather
        // than calling screenContent again.
        val content = screenContent()
        setContent { content.invoke(currentComposer, 0) }
    }
}
