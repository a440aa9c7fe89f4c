/*
 * Runs one WebEngage event as a WorkManager job. The event name comes from the KEY_TYPE input, and
 * the other input entries become the event params. Events not listed in
 * AppSettings.webEngageEvents are dropped, except app_version. When movie_name or movie_duration
 * is missing, and the event is not search_query, the worker loads the movie by movie_uid
 * synchronously and merges its details into the params through ParamsBuilder. It returns failure
 * for a missing type, an unlisted event or a missing movie uid, and success in every other case,
 * even when the movie lookup throws.
 */
package com.melvonex.app.features.tracking.webengage

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melvonex.app.config.AppSettings
import com.melvonex.app.details.models.OldMovieResponse
import com.melvonex.app.features.detail.GetMovieUsecase
import com.melvonex.app.features.detail.NewMovieResponseToNewMovieTransformer
import com.webengage.sdk.android.WebEngage
import app.analytics2.ParamsBuilder
import timber.log.Timber

/**
 * Tracks a queued WebEngage event, adding movie details to its params when they are missing.
 */
@HiltWorker
class EventWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val getMovieUseCase: GetMovieUsecase
) : Worker(context, params) {

    override fun doWork(): Result {
        Timber.tag("WebEngage_EventWorker").i("doWork")
        Timber.tag("WebEngage_EventWorker").i("rawEventType:[%s]", inputData.getString("KEY_TYPE"))
        // A missing type fails without any output data.
        val eventType: String = inputData.getString("KEY_TYPE") ?: return Result.failure()
        // Only events listed in AppSettings.webEngageEvents are sent, plus app_version, which
        // always passes.
        val isEventStated = eventType in AppSettings.webEngageEvents ||
                eventType == "app_version"
        AppSettings.webEngageEvents.forEachIndexed { i, s ->
            Timber.tag("WebEngage_EventWorker").i("statedEvents:[%s]:[%s]", i, s)
        }
        Timber.tag("WebEngage_EventWorker").i("isEventStated:[%s]", isEventStated)
        if (!isEventStated) {
            return Result.failure()
        }

        // For example, {KEY_TYPE: "play", movie_uid: "abc"} becomes the params {movie_uid: "abc"}.
        var params: Map<String?, Any?> = inputData.keyValueMap - "KEY_TYPE"
        // Enrichment runs when either of the two keys is absent.
        if (("movie_name" !in params || "movie_duration" !in params) &&
            eventType != "search_query"
        ) {
            try {
                // A movie_uid that is not a String also becomes null here and leads to failure.
                val movieUid = params["movie_uid"] as? String
                if (movieUid == null) {
                    return Result.failure(
                        Data.Builder()
                            .putString("EventWorkerFailureReason", "Movie uid was null")
                            .build()
                    )
                }
                // blockingGet waits on the worker's background thread, and a null response is
                // passed to withNewMovie as null.
                params = ParamsBuilder(params).withNewMovie(
                    (getMovieUseCase.execute(GetMovieUsecase.Params(movieUid))
                        .compose(NewMovieResponseToNewMovieTransformer())
                        .blockingGet() as OldMovieResponse?)?.movie
                ).getParams()
            } catch (e: Exception) {
                // The error is only logged, and the event is still sent with the params it already
                // had.
                Timber.tag("WebEngage_EventWorker").e(e, "While getting movie info")
            }
        }
        Timber.tag("WebEngage_EventWorker").i("Sending WebEngage event:[%s], params:[%s]", eventType, params)
        WebEngage.get().analytics().track(eventType, params)
        Timber.tag("WebEngage_EventWorker").i("Result success")
        // Success is returned once track has been called.
        return Result.success()
    }
}
