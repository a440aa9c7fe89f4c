package theme

import androidx.compose.ui.text.font.FontFamily

/** The font family of the app's Compose texts. */
val appFontFamily: FontFamily = FontFamily.Default
