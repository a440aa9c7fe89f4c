/*
 * Passes both the enabled flag and the callback straight to the AndroidX Compose BackHandler.
 */
package ui.compose

import androidx.compose.runtime.Composable

@Composable
public fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    androidx.activity.compose.BackHandler(enabled, onBack)
}
