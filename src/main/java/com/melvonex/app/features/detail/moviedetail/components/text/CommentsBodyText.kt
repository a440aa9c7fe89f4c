/*
 * Shows the body of a comment in the primary text color and body-medium style. It has 50 dp start
 * padding and 8 dp top padding. A preview renders sample text inside the app theme.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun CommentsBodyText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text,
        color = colorResource(id = R.color.new_detail_text_primary),
        style = MaterialTheme.typography.bodyMedium,
        modifier = modifier
            .padding(
                start = 50.dp,
                top = 8.dp,
            ),
    )
}

@Composable
@Preview
private fun CommentsBodyTextPreview() {
    AppTheme {
        CommentsBodyText(
            text = "کمدی فوق العاده ای با ماجراهای جذاب و بازیگوشانه همراه با حواشی طنزآمیز داره که تا پایان فیلم شما رو میخکوب می‌کنه."
        )
    }
}
