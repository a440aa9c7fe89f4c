/*
 * Holds one shared composable for the seasons error view: the try-again label, which must be
 * invoked within a RowScope.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvonex.app.R

internal object ComposableSingletonsSeasonsErrorViewKt {
    /**
     * The 16 dp horizontal padding widens the label inside its row, and the test tag lets UI tests
     * find the retry text.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.try_again),
            modifier = Modifier.padding(horizontal = 16.dp).testTag("testTag_seasonsErrorView_retryButton_text"),
            style = MaterialTheme.typography.n()
        )
    }
}
