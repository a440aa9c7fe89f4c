/*
 * Shows a survey as a full-screen Compose dialog and reports what the user does to the
 * activity-scoped player view model. The companion show stores the survey model in the fragment
 * arguments, and surveyArgument reads it back when the view is built, so the dialog must be
 * created through show. Closing and answering each send one event to the view model and then
 * dismiss the dialog. onStart stretches the window edge to edge and hides the system bars.
 */
package app.survey2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.player.PlayerViewModel
import com.melvonex.app.features.player.compose.AnswerUiModel
import com.melvonex.app.features.player.compose.PlayerContract
import com.melvonex.app.features.player.compose.SurveyUiModel
import com.melvonex.app.ui.dialog.survey.SurveyDialogScreen
import compose.createComposeView
import logging.Logger
import theme.AppTheme
import toast.ToastHelper.showToast

class SurveyDialog : DialogFragment() {

    /**
     * Read from the arguments on each access; requireArguments and requireNotNull throw if the
     * bundle or the model under this key is missing.
     */
    private val surveyArgument
        get() = requireNotNull(
            requireArguments().getParcelable<SurveyUiModel>("key_survey_ui_model_argument")
        )

    /**
     * Scoped to the host activity, so events reach the same view model instance the activity and
     * its other fragments share.
     */
    private val viewModel by activityViewModels<PlayerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView {
        AppTheme(
            darkTheme = AppSettings.isDarkThemeEnabled
        ) {
            SurveyDialogScreen(
                surveyArgument,
                ::closeDialog,
                ::onOptionClicked,
            )
        }
    }

    private fun closeDialog() {
        viewModel.event(PlayerContract.Event.OnSurveyDialogCloseClicked)
        this.dialog?.dismiss()
    }

    private fun onOptionClicked(value: AnswerUiModel) {
        Logger.debug("onOptionClicked url[%s]:", value.submitUrl)
        viewModel.event(PlayerContract.Event.OnSurveyAnswerClicked(value))
        showToast(requireContext(), value.submitMessage, 0)
        this.dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window is set up here because by onStart the dialog window exists and requireView
        // has a view to return.
        configureWindow()
    }

    private fun configureWindow() {
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Turning off decor fitting lets the content draw behind the hidden system bars, which
            // can be swiped back in for a moment.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, requireView()).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, surveyUiModel: SurveyUiModel) {
            SurveyDialog().apply {
                // This key must match the one surveyArgument reads, or building the view throws.
                arguments = bundleOf("key_survey_ui_model_argument" to surveyUiModel)
            }.show(fragmentManager, "SurveyDialogTag")
        }
    }
}
