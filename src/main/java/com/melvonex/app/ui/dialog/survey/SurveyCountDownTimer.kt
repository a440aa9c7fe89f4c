/*
 * Counts down from answerDurationSeconds to zero, one step per second, and shows the remaining
 * seconds as text inside a circular progress ring. The count is held in saveable state, and a
 * LaunchedEffect keyed on it performs each tick. Progress and color are derived from the count on
 * every recomposition, and onTimeFinished fires when a tick brings it to zero.
 */
package com.melvonex.app.ui.dialog.survey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

@Composable
fun SurveyCountDownTimer(
    answerDurationSeconds: Int,
    modifier: Modifier = Modifier,
    onTimeFinished: () -> Unit,
) {

    // This is seeded only from the first answerDurationSeconds, and rememberSaveable keeps it
    // across recreation, so a restored screen resumes the remaining count.
    var seconds by rememberSaveable { mutableStateOf(answerDurationSeconds) }

    // This is the fraction of time left, recomputed whenever seconds changes; for example, 7 of 10
    // seconds gives 0.7.
    val progress by rememberSaveable(seconds, answerDurationSeconds) { mutableStateOf(seconds / answerDurationSeconds.toFloat()) }
    // Each run waits one second, ticks down and reports once the timer reaches zero
    LaunchedEffect(seconds) {
        // Because the effect is keyed on seconds, each decrement cancels and relaunches it, which
        // drives the next tick. At zero nothing runs, so onTimeFinished never fires for a count
        // that starts at zero.
        if (seconds > 0) {
            delay(1.seconds)
            seconds--
            if (seconds == 0) {
                onTimeFinished()
            }
            Timber.d(
                "SurveyCountDownTimer() answerDurationSeconds[%s], timer[%s]",
                answerDurationSeconds,
                seconds
            )
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier
                .size(50.dp),
            color = timeColor(answerDurationSeconds, seconds)
        )
        Text(
            text = stringResource(R.string.remaining_seconds_survey, seconds),
            color = timeColor(answerDurationSeconds, seconds),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

private fun timeColor(
    answerDurationSeconds: Int,
    seconds: Int
): Color {
    // The percentage is an integer, so it is truncated, and answerDurationSeconds must be above
    // zero or this division throws. For example, 2 of 7 seconds gives 28, the last band, while 5
    // of 10 gives 50, the middle band.
    val percentage = (seconds * 100) / answerDurationSeconds

    return when {
        percentage > 50 -> Color(0xFF68AF7C)
        percentage <= 50 && percentage >= 30 -> Color(0xFFDFC195)
        else -> Color(0xFFC24A50)
    }
}
