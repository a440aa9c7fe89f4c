/*
 * Renders one crew member as a 100 dp wide column with an avatar, a name and a role, and passes
 * taps to a listener the caller supplies. The index is used only to build test tags, so tests can
 * find each item in a row on its own. The name and role are each cut to one line with an ellipsis,
 * so long text never makes an item wider or taller.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.model.CrewData
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.image.CrewImage
import theme.AppTheme
import logging.Logger

@Composable
fun CrewItem(crew: CrewData, onCrewClickListener: (String, String) -> Unit, index: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTag("crew_item_$index")
            .width(100.dp)
            .clickable {
                // The tap is logged before any check, so even a tap that fires no listener leaves
                // a log entry.
                Logger.Companion.log("crew click=$crew")
                // The listener needs both a name and a link key
                if (crew.name.isNotEmpty()) {
                    // If linkKey is null, or the name is an empty string, the tap does nothing
                    // beyond the log.
                    crew.linkKey?.let { onCrewClickListener(crew.name, it) }
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CrewImage(crew.avatar)
        Text(
            modifier = Modifier
                .padding(top = 6.dp)
                .testTag("test_tag_crew_name_$index"),
            text = crew.name,
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The role name is shown first, and the post title is used only when the role name is
        // empty. For example, roleName "" with postTitle "Director" shows "Director". If both are
        // empty, the second line is blank.
        val role = crew.roleName.ifEmpty { crew.postTitle }
        Text(
            modifier = Modifier
                .testTag("test_tag_crew_role_$index"),
            text = role,
            color = colorResource(R.color.new_detail_text_tertiary),
            style = MaterialTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


@Preview
@Composable
private fun CrowItemPreview() {
    AppTheme {
    }
}
