/*
 * Draws a full-width, pill-shaped row with a faint green tint that shows an optional remote icon
 * followed by a message. OnlineCinemaTag builds the row and passes the url to the icon composable
 * and the text to the message composable. The icon composable draws nothing when the url is
 * missing. The two previews render the tag with messages in different scripts.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R

import coil.compose.AsyncImage

import androidx.compose.ui.tooling.preview.Preview

import theme.AppTheme

/**
 * Composable for displaying the online cinema tag row.
 * Structure: [ Icon ] [ Message ]
 */
@Composable
fun OnlineCinemaTag(
	iconUrl: String?,
	onlineCinemaMessageText: String,
	modifier: Modifier = Modifier
) {
	// Modifier order matters here: the first padding insets the pill from the screen edges before
	// it is clipped and tinted, and the last padding sits inside the tint to space the content
	// from the pill's edge.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp)
			.clip(CircleShape) // pill shape
			.background(color = Color.Green.copy(alpha = 0.12f))
			.padding(horizontal = 16.dp, vertical = 8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The children get a fresh Modifier, so the caller's modifier affects only the row; with
		// no icon, the message starts right at the inner padding.
		OnlineCinemaTagIcon(iconUrl = iconUrl, modifier = Modifier)
		OnlineCinemaTagMessage(onlineCinemaMessageText = onlineCinemaMessageText, modifier = Modifier)
	}
}

@Composable
private fun OnlineCinemaTagIcon(iconUrl: String?, modifier: Modifier = Modifier) {
	// Nothing is shown without a url; the placeholder is only used in the layout preview
	when {
		// An empty string is treated the same as null.
		iconUrl.isNullOrEmpty() -> {}
		else -> {
			val placeHolder = if (LocalInspectionMode.current)
				painterResource(R.drawable.ic_action_info_outline) else null
			// A null content description marks the icon as decorative for accessibility services.
			AsyncImage(
				modifier = modifier.size(16.dp),
				model = iconUrl,
				contentDescription = null,
				placeholder = placeHolder,
			)
		}
	}
}

@Composable
private fun OnlineCinemaTagMessage(onlineCinemaMessageText: String, modifier: Modifier = Modifier) {
	// The horizontal padding leaves a 4dp gap between the icon and the text.
	Text(
		text = onlineCinemaMessageText,
		modifier = modifier.padding(horizontal = 4.dp),
		color = colorResource(R.color.new_detail_text_primary),
		style = MaterialTheme.typography.bodyMedium
	)

}

@Preview
@Composable
fun OnlineCinemaTagPreview() {
	AppTheme {
		// With a null url, neither preview draws the icon, so only the tinted pill and its message
		// appear.
		OnlineCinemaTag(iconUrl = null, "فقط همیندلشاما")
	}
}

@Preview
@Composable
fun OnlineCinemaTagPreviewLtr() {
	AppTheme {
		OnlineCinemaTag(iconUrl = null, onlineCinemaMessageText = "(Available in online cinema)")
	}
}
