/*
 * Renders a full-width, centered error panel with a fixed error illustration, a bold message and a
 * rounded button that calls the caller's callback. The message comes from a StringResource, which
 * may hold a resource id or plain text, while the button label is always a string resource id.
 */
package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.state.StringResource
import theme.appFontFamily
import com.melvonex.commonuiresources.R

@Composable
fun ErrorView(
    messageResource: StringResource,
    buttonText: Int,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A resource id takes precedence over text. If resource is set, its string is shown even when
    // text is also present. If both are null, an empty message is shown.
    val message = messageResource.resource?.let {
        stringResource(id = it)
    } ?: messageResource.text ?: ""
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is the same for every message and is sized to 150dp. Its content
        // description is null, so accessibility services skip it.
        Image(painterResource(R.drawable.ic_error_no_internet), null, modifier = Modifier.size(150.dp))
        Text(
            text = message,
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
        )
        // The click goes straight to onButtonClicked with no guard, so repeated taps call it
        // repeatedly.
        Button(
            onClick = onButtonClicked,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(contentColor = Color.Black),
        ) {
            // buttonText must be a valid string resource id, because stringResource looks it up
            // directly.
            Text(
                text = stringResource(buttonText),
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )
        }
    }
}
