/*
 * Holds the icon, the message, and an optional button label and click handler for EmptyView.
 */
package app.ui.emptyview

import app.core.state.StringResource

data class EmptyViewParams(
    val iconResId: Int,
    val messageResource: StringResource,
    val buttonTextResId: Int?,
    val onButtonClicked: (() -> Unit)?,
)
