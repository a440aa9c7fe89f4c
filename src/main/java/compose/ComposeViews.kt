/*
 * Builds a ComposeView for a fragment's UI. It uses requireContext, so it must be called while the
 * fragment is attached.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * A ComposeView for a fragment's view, disposed with the fragment's view lifecycle.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        // The composition is disposed when the lifecycle of the view tree it is attached to is
        // destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
}
