/*
 * Lays out a right-aligned, vertically centred column holding a logo image, a title, a wrapping
 * row of badges and a gray description, in that order. The caller's modifier sizes the column, and
 * each badge is drawn through GlanceBadge.
 */
package com.melvonex.android.explorer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import app.ui.image.CoilImage
import explorer.Explorer.Glance.Badges.Badge
import theme.appFontFamily

@Composable
fun GlanceDescriptionColumn(
    modifier: Modifier,
    title: String,
    description: String,
    logoUrl: String,
    badges: List<Badge>,
) {
    // Alignment.End right-aligns the logo and the title; the badge row fills the full width, so
    // its own alignment decides where badges sit.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        CoilImage(
            logoUrl,
            Modifier.size(130.dp),
            contentDescription = "Video logo",
            contentScale = ContentScale.Fit,
        )

        // Video Title & Badges
        Text(
            text = title,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
        )
        // Badges pack against the right edge and wrap onto further lines when they overflow the
        // width; an empty list leaves an empty row.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = FlowMainAxisAlignment.End,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
        ) {
            badges.forEach { badge ->
                GlanceBadge(badge = badge)
            }
        }
        // The description below sets only a gray colour and keeps the default font and size,
        // unlike the title.
        Spacer(modifier = Modifier.height(4.dp))

        // Description
        Text(
            text = description,
            color = Color.Gray,
        )
    }
}
