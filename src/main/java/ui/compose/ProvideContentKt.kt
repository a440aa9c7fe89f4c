package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer

/**
 * Uses internal Compose API. The start and end calls must stay paired around the content; if the
 * content throws, the end call is skipped.
 */
@Composable
@OptIn(InternalComposeApi::class)
public fun <T> ProvideContent(
    value: ProvidedValue<*>,
    content: @Composable () -> T,
): T {
    // Provides the value only for the duration of the content call and returns its result.
    currentComposer.startProvider(value)
    val result = content()
    currentComposer.endProvider()
    return result
}
