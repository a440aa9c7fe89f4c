/*
 * Shows a failure as centered text with a retry button beneath it, calling the caller's callback
 * when tapped. The message comes from passing the Throwable through the error mapper read from
 * LocalErrorMapper, then resolving it to a string with the current Context. The caller supplies
 * only the error, the modifier and the retry action.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import errors.LocalErrorMapper
import com.melvonex.app.R

/**
 * Recomposes with a new mapped message whenever a different Throwable is passed in.
 */
@Composable
internal fun ErrorView(
    message: Throwable,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    val mapper = LocalErrorMapper.current
    val context: Context = LocalContext.current
    // The mapper returns UI text, not a plain string, so it needs a Context to be turned into the
    // displayed message.
    val errorText = mapper.toUiText(message).asString(context)
    // The caller's modifier is applied first, so its size and padding constraints act before the
    // full width and test tag are added.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_mainContainer_errorView"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .testTag("testTag_text_errorView"),
            text = errorText,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The container is transparent, so only the text color taken from the color resource sets
        // the button apart.
        TextButton(
            shape = MaterialTheme.shapes.medium,
            onClick = onRetryClick,
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(R.color.new_detail_text_secondary),
            ),
            content = {
                Text(text = "تلاش مجدد")
            },
        )
    }
}

/**
 * The text shown here depends on how the mapper from LocalErrorMapper handles a plain Throwable.
 */
@Preview
@Composable
private fun ErrorViewPreview() {
    ErrorView(
        message = Throwable("internet connection"),
        onRetryClick = {},
    )
}
