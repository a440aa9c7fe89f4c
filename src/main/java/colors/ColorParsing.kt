package colors

import android.graphics.Color

/** Parses a color string such as "#FFFFFF" or "red"; null when the string is not a color. */
fun String.parseColor(): Int? = runCatching { Color.parseColor(this) }.getOrNull()
