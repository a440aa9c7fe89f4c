/*
 * Renders the crew section of a movie detail screen as a centered column with a padded title above
 * a crew row, plus an empty preview in the app theme. The click callback is handed unchanged to
 * the row component.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import theme.AppTheme
import app.ui.model.CrewData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.MovieCrewsRow
import com.melvonex.app.features.detail.moviedetail.components.text.MovieDetailRowTitleText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun MovieDetailCrewView(
    crews: ImmutableList<@JvmSuppressWildcards CrewData>,
    onCrewClickListener: (name: String, image: String,) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings apply before the 12 dp vertical padding
    // and the test tag added here.
    Column(
        (modifier
            .padding(vertical = 12.dp)
            .testTag("testTag_mainContainer_movieDetailCrewView")),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MovieDetailRowTitleText(
            text = stringResource(R.string.crew),
            modifier = Modifier
                .padding(start = 16.dp)
                .testTag("testTag_crewsTitle_text"),
        )

        MovieCrewsRow(
            crews = crews,
            onCrewClickListener = onCrewClickListener
        )
    }
}

@Preview
@Composable
private fun MovieDetailCrewViewPreview() {
    AppTheme {
        // An empty list keeps the preview free of sample data, and the lambda ignores both name
        // and image.
        MovieDetailCrewView(crews = persistentListOf(), onCrewClickListener = { _, _ -> })
    }
}
