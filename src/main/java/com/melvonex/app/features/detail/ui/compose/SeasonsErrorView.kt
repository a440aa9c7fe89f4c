/*
 * Shows a load failure for the seasons section as centered text with a refresh button under it.
 * The Throwable is turned into readable text by the error mapper from the composition, and the
 * button click goes straight to the caller. The view keeps no retry or loading state of its own,
 * so the caller must start the reload and supply new content. Test tags on the container and on
 * the text let UI tests find both.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import errors.UiErrorMapper
import locals.LocalErrorMapper

@Composable
fun SeasonsErrorView(
    message: Throwable,
    onRefreshClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read from the composition, so an error mapper must be provided above this view; its result
    // is turned into a string with the current Context.
    val mapper: UiErrorMapper = LocalErrorMapper.current
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_seasonsErrorView_mainContainer"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = mapper.map(message).asString(context),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .testTag("testTag_seasonsErrorView_text"),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(
            modifier = Modifier
                .width(32.dp)
        )
        // Fixed white container and near-black content colors are used instead of scheme colors,
        // so the button looks the same in light and dark themes.
        Button(
            onClick = onRefreshClicked,
            shape = MaterialTheme.shapes.extraLarge,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFFFFFF),
                contentColor = Color(0xFF1A1A1A)
            )
        ) {
            // The refresh icon is the button's only content, and no content description is set for
            // it.
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
            )
        }
    }
}
