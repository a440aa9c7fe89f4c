/*
 * Shows a titled story section whose description starts clamped to three lines and opens to full
 * length when tapped. Description keeps two saved flags: expanded, set by the Box click, and
 * hasOverflow, written from each text layout result. The ExpandButton overlay shows only while the
 * text is collapsed and its layout reports clipped lines. It uses the detail background color so
 * its gradient strip and "more" label sit over the end of the last visible line.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.text.MovieDetailRowTitleText
import theme.AppTheme

@Composable
fun Description(
    description: String,
    isSeries: Boolean,
    modifier: Modifier = Modifier,
) {
    // Saved state survives configuration changes; the click only ever sets it to true, and nothing
    // in this code sets it back.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // This starts false, so the button stays hidden until the first onTextLayout reports overflow
    // and triggers a recomposition.
    var hasOverflow by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MovieDetailRowTitleText(
            text = if (isSeries) stringResource(R.string.series_story) else stringResource(R.string.movie_story),
            Modifier.testTag("testTag_DescriptionTitle_text"),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The whole box takes the click, so a tap on the text or on the overlaid button expands
        // the description.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("testTag_Description_Box")
                .clickable { expanded = true }
        ) {
            // Collapsed, maxLines 3 with ellipsis clips long text; expanded, Int.MAX_VALUE lifts
            // the limit and animateContentSize animates the height change. For a 6-line text,
            // hasVisualOverflow is true at 3 lines and false once unclamped.
            Text(
                text = description,
                modifier = Modifier
                    .testTag("testTag_Description_text")
                    .animateContentSize(),
                color = colorResource(R.color.new_detail_text_primary),
                lineHeight = 25.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expanded) Int.MAX_VALUE else 3,
                onTextLayout = {
                    hasOverflow = it.hasVisualOverflow
                },
                style = MaterialTheme.typography.bodyMedium
            )
            // Both checks are needed: short texts never overflow, and after expanding, hasOverflow
            // keeps its old true value until the next layout runs.
            if (expanded.not() && hasOverflow)
                ExpandButton(
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
        }
    }
}

@Preview
@Composable
fun DescriptionPreview() {
    AppTheme(darkTheme = true) {
        Description(
            "reasonbafia bfly fd",
            false,
        )
    }
}

@Composable
internal fun ExpandButton(
    modifier: Modifier = Modifier,
) {
    // The color is read here because colorResource is composable and cannot be called inside the
    // drawBehind lambdas below.
    val backgroundColor = colorResource(id = R.color.new_detail_background_color)
    Row(
        modifier = modifier
            .testTag("testTag_Expand_Button")
    ) {
        // This 48x25.dp strip has a vertical gradient from the solid background at its top to
        // transparent at its bottom, set beside the label.
        Spacer(
            modifier = Modifier
                .size(width = 48.dp, height = 25.dp)
                .drawBehind {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                backgroundColor,
                                backgroundColor.copy(alpha = 0.7f),
                                Color.Transparent
                            )
                        )
                    )
                }
        )

        Text(
            text = stringResource(id = R.string.more),
            modifier = Modifier
                .drawBehind {
                    drawRect(color = backgroundColor)
                }
                .padding(horizontal = 8.dp),
            color = colorResource(R.color.new_detail_comment_tint),
            lineHeight = 25.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Preview
@Composable
fun ExpandButtonPreview() {
    AppTheme {
        ExpandButton()
    }
}
