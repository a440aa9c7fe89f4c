/*
 * Draws a full-screen placeholder on a dark background with a centred icon and a bold, centred
 * message. When both a button label and a click handler are supplied, it also shows a rounded
 * button that calls the handler. The message comes from a string resource when one is given and
 * otherwise from literal text.
 */
package app.ui.emptyview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvonex.commonuiresources.R
import theme.appFontFamily

@Composable
fun EmptyView(params: EmptyViewParams) {
    // A resource id takes priority over literal text, and if both are null the message is an empty
    // string.
    val message: String = if (params.messageResource.resource != null) {
        stringResource(params.messageResource.resource)
    } else {
        params.messageResource.text ?: ""
    }
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.dark_background)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painter = painterResource(params.iconResId),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
        )
        Text(
            text = message,
            modifier = Modifier.padding(16.dp),
            color = colorResource(R.color.theme_dark_text_color_primary),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
        )
        // Both values must be non-null, so a label without a handler, or a handler without a
        // label, hides the button entirely.
        if (params.buttonTextResId != null && params.onButtonClicked != null) {
            Button(
                onClick = { invokeButtonClick(params) },
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.color_primary_dark),
                    contentColor = Color.White,
                ),
            ) {
                // buttonTextResId was checked for null above, so it holds an id here.
                Text(
                    text = stringResource(params.buttonTextResId),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                )
            }
        }
    }
}

/**
 * Only called from the button, which appears only when onButtonClicked is non-null; because that
 * is a val, the !! does not throw.
 */
private fun invokeButtonClick(
    params: EmptyViewParams,
) {
    params.onButtonClicked!!.invoke()
}
