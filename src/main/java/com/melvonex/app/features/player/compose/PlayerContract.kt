/*
 * MVI contract between the player screen and PlayerViewModel. The screen sends Events, and the
 * view model replies with one-shot Effects on a flow and exposes State as a StateFlow. Both survey
 * events end in a ResumePlayback effect.
 */
package com.melvonex.app.features.player.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.mvi.MviViewModel

interface PlayerContract : MviViewModel<
        PlayerContract.Event,
        PlayerContract.Effect,
        PlayerContract.State
        > {

    override val state: StateFlow<State>

    override val effect: Flow<Effect>

    override fun event(event: Event)

    sealed interface Event {
        object OnSurveyDialogCloseClicked : Event
        data class OnSurveyAnswerClicked(val answer: AnswerUiModel) : Event
    }

    sealed interface Effect {
        object ResumePlayback : Effect
    }

    data class State(
        val survey: SurveyUiModel = SurveyUiModel.EMPTY,
    )
}
