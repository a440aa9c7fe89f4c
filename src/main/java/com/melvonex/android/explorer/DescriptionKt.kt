/*
 * Lays out a title and description block beside a narrow column of top actions, over a vertical
 * gradient that runs from transparent to black. The content is pinned to the parent's start and
 * bottom and ends where the actions begin. The actions column starts at the content's end and
 * aligns to the content's vertical span.
 */
package com.melvonex.android.explorer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.collections.immutable.ImmutableList

@Composable
fun DescriptionText(
	title: String,
	description: String,
	logoUrl: String,
	badges: ImmutableList<String>,
	onActionClicked: (movieActionType: MovieActionType) -> Unit,
	actions: ImmutableList<MovieTopAction>,
	enabled: Boolean,
	visible: Boolean,
	modifier: Modifier = Modifier
) {
	ConstraintLayout(
		modifier = modifier
			.fillMaxWidth()
			.background(
				brush = Brush.verticalGradient(
					colors = listOf(
						Color.Transparent,
						Color.Black
					)
				)
			)
			.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
	) {
		// Both refs are created together because each child's constraints refer to the other: the
		// actions start at the content's end, and the content ends at the actions' start.
		val (actionsRef, contentRef) = createRefs()
		TopActions(
			onActionClicked,
			actions,
			enabled,
			visible,
			Modifier
				.width(64.dp)
				.padding(start = 16.dp)
				.constrainAs(actionsRef) {
					// A bias of 1 puts the actions at the bottom of the span between the content's
					// top and bottom, so they line up with the content's bottom edge rather than
					// its centre.
					linkTo(
						top = contentRef.top,
						bottom = contentRef.bottom,
						bias = 1f
					)
					end.linkTo(parent.end)
					start.linkTo(contentRef.end)
				}
		)
		DescriptionContent(
			Modifier
				.padding(end = 16.dp)
				.constrainAs(contentRef) {
					end.linkTo(actionsRef.start)
					bottom.linkTo(parent.bottom)
					start.linkTo(parent.start)
				},
			title,
			description,
			logoUrl,
			badges
		)
	}
}
