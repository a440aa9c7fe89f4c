/*
 * Puts a dialog's body text into its message TextView, preferring an explicit CharSequence over a
 * string resource id. Line spacing is set once, either by a caller through setLineSpacing or from
 * the theme on the first setMessage; the lineSpacingSet flag keeps the theme value from
 * overwriting a caller's choice.
 */
package app.dialog.text

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import android.text.Html
import android.widget.TextView
import com.afollestad.materialdialogs.R

class DialogMessageView(
    private val dialog: MaterialDialog,
    private val messageView: TextView
) {

    private var useHtml: Boolean = false
    private var lineSpacingSet: Boolean = false

    /**
     * A null message stays null so that setMessage can fall back to the resource id. With HTML on,
     * the text is parsed from its plain string form, so any spans it already carried are lost.
     */
    private fun formatMessage(
        message: CharSequence?,
        useHtml: Boolean
    ): CharSequence? {
        if (message == null) {
            return null
        }
        if (!useHtml) {
            return message
        }
        return Html.fromHtml(message.toString())
    }

    fun setLineSpacing(lineSpacingMultiplier: Float): DialogMessageView {
        this.lineSpacingSet = true
        this.messageView.setLineSpacing(
            0f,
            lineSpacingMultiplier
        )
        return this
    }

    fun setMessage(
        message: Int?,
        messageString: CharSequence?
    ) {
        // The theme value, or 1.1 when the attribute is absent, is applied on the first call only,
        // because setLineSpacing sets the flag.
        if (!this.lineSpacingSet) {
            val lineSpacing =
                MDUtil.resolveFloat(
                    this.dialog.windowContext,
                    R.attr.md_line_spacing_body,
                    1.1f
                )
            this.setLineSpacing(lineSpacing)
        }
        val formattedText =
            this.formatMessage(messageString, this.useHtml)
                ?: MDUtil.resolveString(this.dialog, message, null, this.useHtml)
        this.messageView.text = formattedText
    }
}
