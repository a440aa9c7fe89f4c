/*
 * Draws a row with the app logo and a localized "exclusive" label, centered vertically and 4 dp
 * apart. The caller's modifier is extended with a test tag, and a private preview renders the
 * badge inside AppTheme.
 */
package com.melvonex.app.features.detail.moviedetail.components.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvonex.app.R

import coil.compose.AsyncImage

import theme.AppTheme

@Composable
fun ExclusiveBadge(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.testTag("testTag_exclusive_badge"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads a local drawable here, and the same drawable is the placeholder, so the 20 dp
        // slot shows the logo before loading ends. A null contentDescription keeps it out of
        // accessibility.
        AsyncImage(
            model = R.drawable.ic_app_logo,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            placeholder = painterResource(R.drawable.ic_app_logo),
        )
        Text(
            text = stringResource(R.string.exclusive),
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Preview
@Composable
private fun ExclusiveBadgePreview() {
    AppTheme { ExclusiveBadge() }
}
