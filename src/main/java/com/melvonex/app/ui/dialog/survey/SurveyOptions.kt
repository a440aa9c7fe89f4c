/*
 * Renders a survey in Compose. SurveyQuestionText shows the question centred in the title style,
 * and SurveyOptions lays out one outlined button per answer in a centred column, reporting the
 * tapped answer through onOptionClicked. Because SurveyAnswers is an @Immutable data class,
 * Compose treats it as stable and can skip recomposing when an equal value is passed.
 */
package com.melvonex.app.ui.dialog.survey

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.melvonex.app.R
import com.melvonex.app.features.player.compose.AnswerUiModel

/** The survey's answers as one stable value for composition. */
@Immutable
data class SurveyAnswers(val answers: List<AnswerUiModel>)

@Composable
internal fun SurveyQuestionText(question: String, modifier: Modifier = Modifier) {
    Text(
        text = question,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge,
        textAlign = TextAlign.Center,
    )
}

/** One button per answer, in the order the survey gives them. */
@Composable
internal fun SurveyOptions(answers: SurveyAnswers, onOptionClicked: (AnswerUiModel) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // An empty list yields an empty column. Each button gets the same fixed width and top
        // spacing, so the buttons stack with even gaps.
        answers.answers.forEach { answer ->
            OutlinedButton(
                onClick = { onOptionClicked(answer) },
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_normal))
                    .width(dimensionResource(R.dimen.size_survey_option_button)),
                contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.size_survey_option_button_vertical_padding)),
            ) {
                Text(answer.title)
            }
        }
    }
}
