/*
 * Wraps a MaterialDialog behind a builder, so callers can set up a dialog with a title, a message,
 * up to three buttons, a text input, a list or a progress view. Callbacks receive the LegacyDialog
 * wrapper rather than the MaterialDialog. The Builder stores each setting in a field. build() then
 * applies them to the wrapper's MaterialDialog in a fixed sequence and writes the configured
 * instance back. LegacyDialog forwards show, hide, dismiss and isShowing to that MaterialDialog.
 * In progress mode it routes message and progress updates into the custom progress layout, using
 * the progressMode and indeterminate flags that build() sets.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.melvonex.legacydialog.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import android.view.Gravity as AndroidGravity
import com.afollestad.materialdialogs.R as MaterialR

/**
 * Only the nested Builder can create an instance. The overrides below act on materialDialog and
 * never call the Dialog superclass, so the superclass's own window is not shown by them.
 */
class LegacyDialog private constructor(context: Context) : Dialog(context) {
    /**
     * Replaced in build() by the configured instance. Every forwarding method reads this field, so
     * it must hold the instance the Builder set up.
     */
    private var materialDialog: MaterialDialog = MaterialDialog(context)

    var view: View? = null
        private set

    /**
     * Mirrors the bar's indeterminate state as set by build(). setIndeterminate changes only this
     * flag, not the bar.
     */
    private var indeterminate: Boolean = false

    /**
     * When true, setMessage writes into the progress layout's text view instead of the
     * MaterialDialog message area. build() sets it from Builder.progressShown.
     */
    private var progressMode: Boolean = false

    // Prefers the string resource; falls back to the plain text.
    private fun safeUpdateProgressText(
        progressText: TextView?,
        messageResId: Int?,
        message: String?,
    ) {
        // && binds tighter than ||, so this returns early when there is no text view, or when both
        // the resource and the text are null. For example, (view, null, "x") shows "x".
        if (progressText == null || messageResId == null && message == null) return
        messageResId
            ?.let { progressText.setText(it) }
            ?: progressText.setText(message)
    }

    /**
     * Returns null when there is no custom view or the layout has no progress_content view.
     * safeUpdateProgressText then does nothing.
     */
    private fun getProgressText(): TextView? {
        val customView = materialDialog.getCustomView()
        return customView?.findViewById(R.id.progress_content)
    }

    fun isIndeterminate(): Boolean = indeterminate
    override fun isShowing(): Boolean = materialDialog.isShowing
    override fun dismiss() {
        materialDialog.dismiss()
    }

    /**
     * Chainable. In progress mode the resource goes to the progress text view; otherwise it
     * becomes the MaterialDialog message.
     */
    fun setMessage(message: Int): LegacyDialog {
        if (progressMode) {
            val progressText = getProgressText()
            safeUpdateProgressText(progressText, message, null)
        } else {
            materialDialog.message(message)
        }
        return this
    }

    /**
     * Same routing as the resource overload, but with literal text.
     */
    fun setMessage(message: String): LegacyDialog {
        if (progressMode) {
            val progressText = getProgressText()
            safeUpdateProgressText(progressText, null, message)
        } else {
            materialDialog.message(text = message)
        }
        return this
    }

    fun setIndeterminate(boolean: Boolean) {
        this.indeterminate = boolean
    }

    /**
     * Animates the bar to value, then writes the percentage of max into current_progress_text. It
     * stops early when either view is missing.
     */
    fun setProgress(value: Int) {
        val customView = materialDialog.getCustomView()
        val progress =
            customView.findViewById<LinearProgressIndicator>(R.id.progressbar)
        val progressText = customView.findViewById<TextView>(R.id.current_progress_text)

        if (progress == null) return
        progress.setProgressCompat(value, true)
        if (progressText == null) return
        // Reads the bar's progress back and divides as Double so the ratio is not truncated to
        // zero. For example, progress 30 of max 200 gives 0.15.
        val current = progress.progress.toDouble() / progress.max.toDouble()
        // Truncates toward zero: 0.15 becomes 15, and 199 of 200 becomes 99, not 100.
        val percent = (current * 100).toInt()

        // The percentage string resource takes the integer as its format argument.
        val formattedProgressText = context.getString(R.string.percentage, percent)

        progressText.text = formattedProgressText
    }

    override fun hide() {
        materialDialog.hide()
    }

    override fun show() {
        materialDialog.show()
    }

    /**
     * Called by build(). Changing it later moves where setMessage writes, but does not add or
     * remove the progress layout.
     */
    fun setProgressMode(value: Boolean) {
        this.progressMode = value
    }

    /**
     * Changes the title after build(), directly on the MaterialDialog. The resource-id argument is
     * passed as null so the text is used.
     */
    fun setTitleText(title: String): LegacyDialog {
        materialDialog.title(null, title)
        return this
    }

    /**
     * Collects settings in mutable fields and applies them only in build(). Each setter returns
     * the same Builder for chaining.
     */
    class Builder(private val context: Context) {
        private var linearProgress: Boolean = false

        /**
         * One wrapper per Builder. build() configures and returns this same instance, and every
         * invoke helper hands it to listeners.
         */
        private val dialog: LegacyDialog = LegacyDialog(context)

        private var title: String? = null
        private var message: CharSequence? = null
        private var progressShown: Boolean = false
        private var progressIndeterminate: Boolean = false
        /**
         * Used as the bar's maximum when setProgress is never called.
         */
        private var progressMax = 100

        private var positiveText: String? = null
        private var negativeText: String? = null
        private var neutralText: String? = null

        private var positiveAction: ButtonCallback? = null
        private var anyAction: ButtonCallback? = null
        private var negativeAction: ButtonCallback? = null
        private var neutralAction: ButtonCallback? = null

        private var positiveColor: Int? = null
        private var negativeColor: Int? = null
        private var neutralColor: Int? = null

        private var titleTypeface: Typeface? = null
        private var messageTypeface: Typeface? = null

        private var items: List<CharSequence>? = null
        private var itemCallback: ListCallback? = null

        private var singleChoiceCallback: SingleChoiceCallback? = null
        /**
         * -1 leaves no item preselected in the single-choice list.
         */
        private var selectedIndex: Int = -1

        private var inputData: DialogInput? = null

        private var titleGravity: Gravity? = null
        private var buttonGravity: Gravity? = null

        private var cancelable = true
        /**
         * When false, build() calls noAutoDismiss, so button taps leave the dialog open until code
         * dismisses it.
         */
        private var autoDismiss = true

        private var dismissListener: DismissCallback? = null
        private var cancelListener: DismissCallback? = null

        private var focusOnPositive: Boolean? = null
        private var focusOnNegative: Boolean? = null

        fun setTitle(@StringRes title: Int): Builder {
            this.title = context.getString(title)
            return self()
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return self()
        }

        fun setAutoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return self()
        }

        /**
         * Formats immediately with the args, so the text is fixed when this setter runs.
         */
        fun setMessage(@StringRes message: Int, vararg args: Any?): Builder {
            this.message = context.getString(message, *args)
            return self()
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return self()
        }

        /**
         * Turns on progress mode. build() then adds a progress layout, keeps the message out of
         * the standard message area and copies max to the bar.
         */
        fun setProgress(
            indeterminate: Boolean,
            max: Int,
            showMinMax: Boolean = true,
        ): Builder {
            this.progressShown = true
            this.progressIndeterminate = indeterminate

            this.progressMax = max
            return self()
        }

        /**
         * With true, indeterminate progress uses the linear layout instead of the circular one.
         * Determinate progress uses the linear layout either way.
         */
        fun setLinearProgress(linearProgress: Boolean): Builder {
            this.linearProgress = linearProgress
            return self()
        }

        fun setNeutralColor(@ColorInt color: Int): Builder {
            this.neutralColor = color
            return self()
        }

        fun setPositiveColor(@ColorInt color: Int): Builder {
            this.positiveColor = color
            return self()
        }

        fun setNegativeColor(@ColorInt color: Int): Builder {
            this.negativeColor = color
            return self()
        }

        fun setPositiveText(@StringRes message: Int): Builder {
            this.positiveText = context.getString(message)
            return self()
        }

        fun setNeutralText(@StringRes message: Int): Builder {
            this.neutralText = context.getString(message)
            return self()
        }

        fun setNeutralText(message: String): Builder {
            this.neutralText = message
            return self()
        }

        fun setPositiveText(message: String): Builder {
            this.positiveText = message
            return self()
        }

        fun setNegativeText(@StringRes message: Int): Builder {
            this.negativeText = context.getString(message)
            return self()
        }

        fun setNegativeText(message: String): Builder {
            this.negativeText = message
            return self()
        }

        /**
         * build() also applies the title typeface to all three action buttons. The message
         * typeface takes effect only when a message is shown outside progress mode.
         */
        fun setTypefaces(titleTypeface: Typeface?, messageTypeface: Typeface?): Builder {
            this.titleTypeface = titleTypeface
            this.messageTypeface = messageTypeface
            return self()
        }

        fun setPositiveCallback(action: ButtonCallback): Builder {
            this.positiveAction = action
            return self()
        }

        fun setAnyCallback(anyCallback: ButtonCallback): Builder {
            this.anyAction = anyCallback
            return self()
        }

        fun setNegativeCallback(action: ButtonCallback): Builder {
            this.negativeAction = action
            return self()
        }

        fun setNeutralCallback(action: ButtonCallback): Builder {
            this.neutralAction = action
            return self()
        }

        /**
         * With alwaysCall true the callback fires as the text changes. With false it waits until
         * the positive button is pressed.
         */
        fun setInput(
            hint: String?,
            prefill: String?,
            alwaysCall: Boolean,
            callback: InputCallback?,
        ): Builder {
            this.inputData = DialogInput(
                hint,
                prefill,
                alwaysCall,
                callback,
            )

            return self()
        }

        fun self(): Builder = this

        fun setTitleGravity(gravity: Gravity): Builder {
            this.titleGravity = gravity
            return self()
        }

        fun setButtonGravity(gravity: Gravity): Builder {
            this.buttonGravity = gravity
            return self()
        }

        fun setDismissListener(dismissCallback: DismissCallback): Builder {
            this.dismissListener = dismissCallback
            return self()
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return self()
        }

        /**
         * Runs the button-specific callback first, then anyAction. Both receive the LegacyDialog
         * wrapper, not the MaterialDialog passed in.
         */
        private fun invokePositiveCallback(builder: Builder, dialog: MaterialDialog) {
            builder.positiveAction?.onButtonClick(
                builder.dialog,
                ButtonType.POSITIVE,
            )

            builder.anyAction?.onButtonClick(builder.dialog, ButtonType.POSITIVE)
        }

        /**
         * Same order as the positive case: the specific callback, then anyAction.
         */
        private fun invokeNegativeCallback(builder: Builder, dialog: MaterialDialog) {
            builder.negativeAction?.onButtonClick(builder.dialog, ButtonType.NEGATIVE)

            builder.anyAction?.onButtonClick(builder.dialog, ButtonType.NEGATIVE)
        }

        private fun invokeNeutralCallback(builder: Builder, dialog: MaterialDialog) {
            builder.neutralAction?.onButtonClick(builder.dialog, ButtonType.NEUTRAL)

            builder.anyAction?.onButtonClick(builder.dialog, ButtonType.NEUTRAL)
        }

        fun setItems(items: List<CharSequence>): Builder {
            this.items = items
            return self()
        }

        fun setItemCallback(callback: ListCallback): Builder {
            this.itemCallback = callback
            return self()
        }

        /**
         * A non-null callback makes build() show a single-choice list instead of a plain list,
         * with selectedIndex as the initially checked entry.
         */
        fun setSingleChoiceCallback(
            selectedIndex: Int,
            callback: SingleChoiceCallback?,
        ): Builder {
            this.selectedIndex = selectedIndex
            this.singleChoiceCallback = callback
            return self()
        }

        /**
         * Passes the entry at index from the captured items list, not the text argument, to the
         * listener.
         */
        private fun invokeItemCallback(
            builder: Builder,
            items: List<CharSequence>,
            dialog: MaterialDialog,
            index: Int,
            text: CharSequence,
        ) {
            builder.itemCallback?.onItemSelected(
                builder.dialog,
                index,
                items[index],
            )
        }

        /**
         * The listener's Boolean result is not read here.
         */
        private fun invokeSingleChoiceCallback(
            builder: Builder,
            items: List<CharSequence>,
            dialog: MaterialDialog,
            index: Int,
            text: CharSequence,
        ) {
            builder.singleChoiceCallback?.onSingleChoiceSelected(
                builder.dialog,
                index,
                items[index],
            )
        }

        private fun invokeCancelCallback(builder: Builder, dialog: MaterialDialog) {
            builder.cancelListener?.onDismiss(builder.dialog)
        }

        private fun invokeDismissCallback(builder: Builder, dialog: MaterialDialog) {
            builder.dismissListener?.onDismiss(builder.dialog)
        }

        /**
         * Converts the CharSequence to a String before handing it, with the wrapper, to the stored
         * InputCallback.
         */
        private fun invokeInputCallback(
            dialogInput: DialogInput,
            builder: Builder,
            dialog: MaterialDialog,
            text: CharSequence,
        ) {
            dialogInput.callback?.onInput(
                builder.dialog,
                input = text.toString(),
            )
        }

        /**
         * Each step below is skipped when its setting is null or unset. The progress custom view
         * is added near the end, after the list and auto-dismiss handling.
         */
        fun build(): LegacyDialog {
            val dialog = dialog
            // A var because the results of the chained MaterialDialog calls are reassigned here
            // before being stored in the wrapper at the end.
            var materialDialog = dialog.materialDialog

            val input = this.inputData

            // Skipped when setInput was never called. waitForPositiveButton is the inverse of
            // alwaysCall.
            input?.let { dialogInput ->
                materialDialog.input(
                    hint = dialogInput.hint,
                    prefill = dialogInput.prefill,
                    waitForPositiveButton = !dialogInput.alwaysCall,
                ) { dialog, text ->
                    invokeInputCallback(
                        dialogInput = dialogInput,
                        builder = this,
                        dialog = dialog,
                        text = text,
                    )
                }
            }

            // The title view is looked up by the library's resource id and skipped if missing. The
            // three action buttons always get the same typeface.
            titleTypeface?.let {
                val titleTextView =
                    materialDialog.view.findViewById<TextView>(
                        MaterialR.id.md_text_title,
                    )
                titleTextView?.setTypeface(it)

                materialDialog.getActionButton(WhichButton.POSITIVE).setTypeface(it)
                materialDialog.getActionButton(WhichButton.NEGATIVE).setTypeface(it)
                materialDialog.getActionButton(WhichButton.NEUTRAL).setTypeface(it)
            }

            if (focusOnPositive == true) {
                materialDialog.getActionButton(WhichButton.POSITIVE).requestFocus()
            }

            if (focusOnNegative == true) {
                materialDialog.getActionButton(WhichButton.NEGATIVE).requestFocus()
            }

            // Maps this package's Gravity to Android gravity constants and applies it to all three
            // buttons alike.
            buttonGravity?.let {
                when (it) {
                    Gravity.START -> {
                        materialDialog.getActionButton(WhichButton.POSITIVE).setGravity(
                            AndroidGravity.START,
                        )

                        materialDialog.getActionButton(WhichButton.NEUTRAL).setGravity(
                            AndroidGravity.START,
                        )

                        materialDialog.getActionButton(WhichButton.NEGATIVE).setGravity(
                            AndroidGravity.START,
                        )
                    }

                    Gravity.END -> {
                        materialDialog.getActionButton(WhichButton.POSITIVE).setGravity(
                            AndroidGravity.END,
                        )

                        materialDialog.getActionButton(WhichButton.NEUTRAL).setGravity(
                            AndroidGravity.END,
                        )

                        materialDialog.getActionButton(WhichButton.NEGATIVE).setGravity(
                            AndroidGravity.END,
                        )
                    }
                }
            }

            // Uses the stored title, either a literal or a resource resolved earlier in setTitle.
            title?.let {
                materialDialog = materialDialog.title(text = it)
            }

            message?.let {
                // In progress mode the message is shown inside the progress layout instead
                val message = if (progressShown) null else it

                // The message typeface is applied only in this branch, so it does not reach the
                // progress layout's text.
                message?.let { messageText ->
                    materialDialog.message(null, messageText)
                    messageTypeface?.let { typeface ->
                        val messageTextView =
                            materialDialog.view.findViewById<TextView>(
                                MaterialR.id.md_text_message,
                            )
                        messageTextView?.setTypeface(typeface)
                    }
                }
            }

            // Each button is added only when its text was set. The click lambda passes this
            // Builder so the invoke helpers can read its stored callbacks.
            positiveText?.let {
                materialDialog.positiveButton(
                    text = it,
                ) { dialog -> invokePositiveCallback(this, dialog) }
            }

            negativeText?.let {
                materialDialog.negativeButton(
                    text = it,
                ) { dialog -> invokeNegativeCallback(this, dialog) }
            }

            neutralText?.let {
                materialDialog.neutralButton(
                    text = it,
                ) { dialog ->
                    invokeNeutralCallback(
                        this,
                        dialog,
                    )
                }
            }

            materialDialog.cornerRadius(16f)
            // With false, the user cannot cancel the dialog by pressing back.
            materialDialog.cancelable(cancelable)

            // Each null color leaves that button's library default text color.
            neutralColor?.let {
                materialDialog.getActionButton(WhichButton.NEUTRAL).updateTextColor(it)
            }

            negativeColor?.let {
                materialDialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(it)
            }

            positiveColor?.let {
                materialDialog.getActionButton(WhichButton.POSITIVE).updateTextColor(it)
            }

            // Inside apply, this is the MaterialDialog, so this@Builder is needed. In the onCancel
            // lambda below, this is already the Builder.
            materialDialog = materialDialog.apply {
                onDismiss { invokeDismissCallback(this@Builder, it) }
            }

            materialDialog = materialDialog.onCancel { invokeCancelCallback(this, it) }

            materialDialog.apply {
                // A list is added only when items were set. With a single-choice callback it
                // starts at selectedIndex. Otherwise it is a plain list whose callback fires on
                // tap, without waiting for the positive button.
                items?.let { items ->
                    if (singleChoiceCallback != null) {
                        listItemsSingleChoice(
                            items = items,
                            initialSelection = selectedIndex,
                        ) { dialog, index, text ->
                            invokeSingleChoiceCallback(
                                this@Builder,
                                items,
                                dialog,
                                index,
                                text,
                            )
                        }
                    } else {
                        this.listItems(
                            items = items,
                            waitForPositiveButton = false,
                        ) { dialog, index, text ->
                            invokeItemCallback(this@Builder, items, dialog, index, text)
                        }
                    }
                }
            }

            materialDialog = if (!this.autoDismiss) {
                materialDialog.noAutoDismiss()
            } else {
                materialDialog
            }

            // Lets the wrapper's setMessage send later messages into the progress text view.
            dialog.setProgressMode(this.progressShown)

            materialDialog = if (progressShown) {
                // The circular layout is used only for an indeterminate, non-linear progress
                if (progressIndeterminate && !linearProgress) {
                    materialDialog.customView(
                        R.layout.dialog_progress,
                        scrollable = false,
                        dialogWrapContent = true,
                    )
                } else {
                    materialDialog.customView(
                        R.layout.dialog_progress_linear,
                        scrollable = false,
                        dialogWrapContent = true,
                    )
                }
            } else {
                materialDialog
            }

            // Both progress layouts must contain progressbar and progress_content views, because
            // the !! lookups throw otherwise.
            if (progressShown) {
                val progressbar =
                    materialDialog.getCustomView().findViewById<ProgressBar>(R.id.progressbar)!!

                // The bar is indeterminate only when progressIndeterminate is true.
                progressbar.isIndeterminate = this.progressIndeterminate
                // Keeps isIndeterminate in step with the bar.
                dialog.setIndeterminate(this.progressIndeterminate)
                // Taken from setProgress, or 100 by default.
                progressbar.max = this.progressMax

                val progressText =
                    materialDialog.getCustomView().findViewById<TextView>(R.id.progress_content)!!
                // Here message is the Builder field, because the filtered local above exists only
                // inside its let block. A null message leaves the progress text empty.
                progressText.text = message
            }

            // Stores the configured instance so show, dismiss and the progress methods act on it.
            dialog.materialDialog = materialDialog

            return dialog
        }

        /**
         * Builds, then shows through the wrapper's show override, which forwards to the
         * MaterialDialog.
         */
        fun buildAndShow(): LegacyDialog = build().apply { show() }
    }
}
