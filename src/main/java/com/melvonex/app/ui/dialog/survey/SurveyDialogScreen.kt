/*
 * Builds the full-screen survey dialog: a dimmed scrim, an optional blur layer, then a column
 * holding an optional close button, the countdown timer, the question and the answer options.
 * closeDialog is reached two ways: through the close button when surveyUiModel.canSkip is true,
 * and through the timer running out. An unskippable survey therefore still closes once its time
 * ends, while answer taps go to onOptionClicked.
 */
package com.melvonex.app.ui.dialog.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.melvonex.app.R
import com.melvonex.app.features.player.compose.AnswerUiModel
import com.melvonex.app.features.player.compose.SurveyUiModel
import utils.hasApi31

@Composable
internal fun SurveyDialogScreen(
    surveyUiModel: SurveyUiModel,
    closeDialog: () -> Unit,
    onOptionClicked: (AnswerUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The scrim is the theme's scrim color at 70% alpha, and it fills the whole screen beneath all
    // other content.
    Box(
        modifier
            .fillMaxSize()
            .background(
                MaterialTheme.colorScheme.scrim.copy(alpha = 0.7f)
            )
    ) {
        // The blur layer is drawn only when context.hasApi31() returns true; otherwise just the
        // scrim shows behind the content.
        if (context.hasApi31()) {
            CloudyBlurBackground(
                Modifier.fillMaxSize()
            )
        }
        Column(
            modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.spacing_normal))
        ) {
            if (surveyUiModel.canSkip) {
                CloseButton(
                    closeDialog = closeDialog,
                    modifier = Modifier
                        .align(Alignment.End)
                )
            }

            // Passing closeDialog as onTimeFinished ties the dialog's lifetime to
            // answerDurationSeconds, which must be above zero for the timer's color calculation.
            SurveyCountDownTimer(
                answerDurationSeconds = surveyUiModel.answerDurationSeconds,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(dimensionResource(R.dimen.spacing_small)),
                onTimeFinished = closeDialog,
            )
            // This inner column takes the remaining height and centers the question and options
            // both ways, pushed down by the large spacing.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = dimensionResource(R.dimen.spacing_large),
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                SurveyQuestionText(
                    question = surveyUiModel.question,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_large),
                        ),
                )

                // onOptionClicked receives the answer chosen in SurveyOptions. This screen does not
                // close itself when an option is clicked.
                SurveyOptions(
                    answers = SurveyAnswers(surveyUiModel.answers),
                    onOptionClicked = onOptionClicked
                )
            }
        }
    }
}
