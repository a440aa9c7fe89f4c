/*
 * Draws one badge as a round assist chip whose text, background colour and label colour all come
 * from the Badge, preceded by an 8dp spacer.
 */
package com.melvonex.android.explorer

import colors.parseColor
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import explorer.Explorer.Glance.Badges.Badge
import theme.appFontFamily

@Composable
fun GlanceBadge(
    badge: Badge,
) {
    // The spacer is emitted as a sibling of the chip in the caller's layout, so in a row every
    // badge, the first included, gets 8dp of leading space.
    Spacer(Modifier.width(8.dp))
    // onClick is an empty lambda, so tapping the chip triggers no action.
    AssistChip(
        onClick = {},
        label = {
            Text(
                badge.text,
                fontSize = 14.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Normal,
            )
        },
        shape = CircleShape,
        colors = AssistChipDefaults.assistChipColors(
            containerColor = parseBadgeColor(badge.backgroundColor),
            labelColor = parseBadgeColor(badge.textColor),
        ),
    )
}

/**
 * A value that parseColor cannot read, giving null, yields Color.Unspecified instead of a concrete
 * colour.
 */
private fun parseBadgeColor(value: String): Color = value.parseColor()?.let { Color(it) } ?: Color.Unspecified
