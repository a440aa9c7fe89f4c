/*
 * Renders the survey dialog's close control: a filled icon button with the Close icon whose click
 * calls closeDialog. Its container uses the theme's tertiary color at 10% alpha, and the caller's
 * modifier places it; SurveyDialogScreen aligns it to the end.
 */
package com.melvonex.app.ui.dialog.survey

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CloseButton(
    closeDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    FilledIconButton(
        onClick = { closeDialog() },
        modifier = modifier,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = MaterialTheme.colorScheme.tertiary
                .copy(alpha = 0.1f)
        ),
        content = {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    )
}
