package detail

import action.navigateToAction
import app.model.isSuccessful
import app.movie.PostCommentUseCase.PostCommentParams
import app.ui.common.UiMessage
import app.ui.model.UiMovie
import app.ui.model.UiShow
import bookmark.ToggleBookmarkUseCase.ToggleParams
import com.melvonex.screens.OnEpisodeClickedEventScreen
import errors.ErrorHandler
import exceptions.GenericException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import logging.Logger
import usecase.runSuspend

class DetailViewPresenter
{
    private suspend fun DetailViewModelV2.positionEffect(
        screen: ScreenEvent.ClearMessage
    ) {
        messageQueue.removeById(screen.id)
    }

    private suspend fun DetailViewModelV2.submitCommentEffect(
        movie: UiShow
    ) {
        getBookmarkMovie().runSuspend(ToggleParams(movie.bookmark.value))
            .onSuccess { result ->
                if (result.message.isNotEmpty()) {
                    messageQueue.addMessage(UiMessage.fromText(result.message))
                }
                isBookmarked.setBooleanState(result.isBookmarked)
            }.onFailure {
                messageQueue.addMessage(UiMessage.fromThrowable(it))
            }
    }

    private suspend fun DetailViewModelV2.insertCommentHintEffect(
    ) {

        messageQueue.addMessage(UiMessage.fromText("Insert the comment"))
    }

    private suspend fun DetailViewModelV2.sendCommentEffect(
    ) {
        getSendComment().runSuspend(
                PostCommentParams(commentId,
                    rate.stringState,
                    comment.stringSnapshot()!!)
            ).onSuccess {
                if (it.isSuccessful()) {
                    // The rate resets only on a successful response; a failed post keeps the
                    // entered rate.
                    rate.setStringState("")
                    messageQueue.addMessage(UiMessage.fromText(it.message))
                } else {
                    messageQueue.addMessage(UiMessage.fromText("Try again"))
                }
            }.onFailure {
                Logger.e(it, "While Sending Comment")
                messageQueue.addMessage(UiMessage.fromThrowable(it))
            }
    }

    private suspend fun DetailViewModelV2.clearDialogEffect(
        errorHandler: ErrorHandler
    ) {
        // Always reports a GenericException, regardless of the cause.
        handleError(errorHandler, messageQueue, GenericException())
    }

    private suspend fun DetailViewModelV2.showErrorEffect(
        screenEvent: ScreenEvent.ShowError,
        errorHandler: ErrorHandler
    ) {
        handleError(errorHandler, messageQueue, screenEvent.exception)
    }

    private suspend fun DetailViewModelV2.flashLoadingEffect() {
        isLoading.setBooleanState(true)
        // Clears any earlier error so it is not shown while loading.
        isError.setErrorState(null)
        // Loading stays on for a fixed 4000 ms and then clears, whatever happens in the meantime.
        delay(4000L)
        isLoading.setBooleanState(false)
    }

    private suspend fun DetailViewModelV2.loadCommentsEffect(
        movie: UiMovie
    ) {
        val item =
            getOfflineQualitiesFor(movie.uid, movie.show.title.text)
        // With no offline qualities, no dialog opens and the rate is fetched instead.
        if (item.isNotEmpty()) {
            dialogState.setDialogValue(
                ShowOfflineQualities(
                    item.toImmutableList()))
        } else {
            fetchRateFor()
        }
    }

    private suspend fun DetailViewModelV2.loadRatingEffect(
        screenEvent: ScreenEvent.SheetEvent.OnOnlinePlayClicked
    ) {
        handleRateFor(screenEvent.episode)
        // The dialog clears only after rate handling returns.
        dialogState.clearDialogState()
    }

    private suspend fun DetailViewModelV2.loadEpisodeCommentsEffect(
        nextEvent: OnEpisodeClickedEventScreen
    ) {
        val item = getOfflineQualitiesFor(nextEvent.id, nextEvent.title)
        // Offline qualities take priority: when any exist, the dialog shows them for this episode
        // and navigation is skipped.
        if (item.isNotEmpty()) {
            dialogState.setDialogValue(
                ShowOfflineQualities(
                    item.toImmutableList(), nextEvent.episode)
            )
            return
        }
        navigateToAction(
            nextEvent.episode,
            seasonState?.getOrNull(),
            seriesState?.getOrNull(),
            messageQueue,
        )
    }
}
