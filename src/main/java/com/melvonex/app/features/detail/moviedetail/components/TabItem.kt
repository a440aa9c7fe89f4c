/*
 * Renders one entry of the movie detail tab row as a Material 3 Tab. Its label is a string
 * resource chosen from its TabType, and its colour follows the selection state. The previews show
 * the INFO tab unselected and selected.
 */
package com.melvonex.app.features.detail.moviedetail.components

import detail.DetailUiState

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R

import preview.PreviewAppTheme

import theme.AppThemeInteractiveParamsPreview

@Composable
fun TabItem(
	selected: Boolean,
	onTabClicked: () -> Unit,
	tab: DetailUiState.TabType,
) {
	// The tag is built from the enum name, so INFO yields testTag_TabItem_INFO; renaming a
	// constant changes the tag that tests look for.
	Tab(
		modifier = Modifier.testTag(tag = "testTag_TabItem_${tab.name}"),
		selected = selected,
		content = { Text(
			modifier = Modifier
				.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
			text = stringResource(getTabName(tab = tab)),
			style = MaterialTheme.typography.bodyMedium,
		) },
		selectedContentColor = colorResource(R.color.new_detail_text_primary),
		unselectedContentColor = colorResource(R.color.new_detail_unselected_tab),
		onClick = onTabClicked
	)
}

@PreviewAppTheme
@Composable
fun TabItemPreview() {
	TabItem(
		selected = false,
		onTabClicked = {},
		tab = DetailUiState.TabType.INFO
	)
}

@PreviewAppTheme
@Composable
fun TabItemSelectedPreview() {
	TabItem(
		selected = true,
		onTabClicked = {},
		tab = DetailUiState.TabType.INFO
	)
}

/**
 * Because it is used as an expression, this when must cover every TabType, so a new constant needs
 * a string resource here before the code compiles.
 */
private fun getTabName(tab: DetailUiState.TabType): Int {
	return when (tab) {
		DetailUiState.TabType.SERIES_EPISODES -> R.string.tab_series
		DetailUiState.TabType.INFO -> R.string.tab_info
		DetailUiState.TabType.SUGGESTION -> R.string.tab_suggestion
		DetailUiState.TabType.COMMENT -> R.string.tab_comment
		DetailUiState.TabType.OTHER_VERSION -> R.string.other_versions
	}
}
