/*
 * Builds the dialog where the user picks the server base URL, then ends the process so the app
 * starts again on the new value. Each text change goes through the input callback to onUrlEntered,
 * which keeps it in inputText and shows a preview of the resulting API address. The positive
 * button saves inputText, the neutral button saves a URL read from a string resource, and the
 * negative button resets the provider. Saving checks the URL, trims a trailing "/" and "/api", and
 * writes the result plus "/api/" to AppSettings.debugEndpoint before restarting.
 */
package app.setup

import android.content.Context
import android.webkit.URLUtil
import android.widget.Toast
import app.dialog2.ButtonType
import app.dialog2.InputCallback
import app.dialog2.LegacyDialog
import app.serialization.BaseUrlProvider
import com.melvonex.app.R
import com.melvonex.app.config.AppSettings
import javax.inject.Inject
import kotlin.system.exitProcess
import dagger.hilt.android.qualifiers.ApplicationContext
import toast.ToastHelper

class BaseUrlDialogProvider @Inject constructor(
  @ApplicationContext
  private val context: Context,
  private val baseUrlProvider: BaseUrlProvider,
) : DialogProvider {

  /**
   * Last text from the input callback; it stays null until the user types, and then the positive
   * button does nothing.
   */
  private var inputText: String? = null

  private fun restartApp() {
    Toast.makeText(
      context,
      R.string.restarting,
      Toast.LENGTH_SHORT,
    ).show()
    // Ends the process with status 0 right after queuing the toast, so no code after a restart
    // call runs.
    exitProcess(0)
  }

  private fun saveBaseUrl(
    context: Context,
    url: String?,
  ) {
    // A null URL is ignored without any message.
    if (url == null) {
      return
    }
    // An invalid URL only shows a toast, and the stored endpoint is left unchanged.
    if (!URLUtil.isValidUrl(url)) {
      ToastHelper.showToast(context, context.getString(R.string.wrong_url_format), Toast.LENGTH_SHORT)
      return
    }

    val newUrl = normalizeUrl(url)
    AppSettings.debugEndpoint = "$newUrl/api/"
    restartApp()
  }

  private fun onUrlEntered(
    msg: String,
    dlg: LegacyDialog,
    url: String,
  ) {
    inputText = url
    // The preview is built from the original message each time, so previews never pile up; it
    // shows the raw input, not the normalized form.
    dlg.setMessage(msg + "\n" + context.getString(R.string.new_apis_will_be_like, "$url/api", ToastHelper.apiPath()))
  }

  private fun onAutofillClick(
    dlg: LegacyDialog,
    which: ButtonType,
  ) {
    inputText?.let { url ->
      saveBaseUrl(context, url)
    }
  }

  private fun onClearClick(
    dlg: LegacyDialog,
    which: ButtonType,
  ) {
    // The reset is followed at once by a restart, without any check.
    baseUrlProvider.reset()
    restartApp()
  }

  private fun onW7Click(
    dlg: LegacyDialog,
    which: ButtonType,
  ) {
    saveBaseUrl(context, context.getString(R.string.w7_filimo))
  }

  private fun normalizeUrl(url: String): String {
    val withoutSlash = url.removeSuffix("/")
    return withoutSlash.removeSuffix("/api")
  }

  override fun createDialog(): LegacyDialog.Builder {
    val msg = context.getString(R.string.enter_your_base_url)
    val builder = TypefaceDialogFactory
      .createDialog(context)
      .setTitle(R.string.choose_base_url)
      .setMessage(msg)
      .setInput(
        baseUrlProvider.key,
        baseUrlProvider.key,
        alwaysCall = true,
        callback = object : InputCallback {
          override fun onInput(dialog: LegacyDialog, input: String) {
            onUrlEntered(msg, dialog, input)
          }
        },
      )
    // Only a saved URL gets the negative button, which clears it; W7 is the neutral button.
    if (baseUrlProvider.isEnabled()) {
      // Only the label depends on a saved URL; the negative callback below is registered either
      // way.
      builder.setNegativeText(R.string.clear_saved_base_url)
    }
    return builder
      .setPositiveText(R.string.change)
      .setNeutralText(R.string.autofill_with_w7)
      .setPositiveCallback { dialog, which ->
        onAutofillClick(dialog, which)
      }.setCancelable(true)
      .setNegativeCallback { dialog, which ->
        onClearClick(dialog, which)
      }.setNeutralCallback { dialog, which ->
        onW7Click(dialog, which)
      }
  }
}
