/*
 * Draws a close button: the filled Close icon inside an IconButton that passes clicks to onClick
 * and takes the caller's modifier.
 */
package com.melvonex.android.explorer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // With a null contentDescription, screen readers treat the icon as decorative.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) },
    )
}
