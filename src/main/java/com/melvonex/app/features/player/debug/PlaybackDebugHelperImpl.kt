/*
 * Offers developer dialogs for inspecting a movie's stream and ad data and for starting playback
 * in different setups. Each public method builds a LegacyDialog that lists URLs or details. Its
 * callbacks either start the app's player through ActivityNavigator or send an intent to an
 * outside app. Playback variants are made by copying the NewMovie with changed ad or resume fields
 * before passing it to startPlayerActivity. Intents to outside apps catch
 * ActivityNotFoundException and show a toast, so a missing handler results only in a message.
 */
package com.melvonex.app.features.player.debug

import app.device.ActivityNavigator
import app.dialog2.LegacyDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PlayerDataSource
import toast.ToastHelper.showToast
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no state besides the injected navigator, so each call builds its dialog fresh from its
 * arguments.
 */
class PlaybackDebugHelperImpl @Inject constructor(
    private val activityNavigator: ActivityNavigator,
) :
    PlaybackDebugHelper {
    /**
     * Lists the movie's stream URLs, ad settings, resume position, skip markers and surveys. It
     * then offers four ways to start the player: unchanged, without ads, with the sample ad, or
     * resuming at five minutes.
     */
    override fun showPlaybackInfoDialog(
        fragment: Fragment,
        hlsUrl: String?,
        dashUrl: String?,
        movie: NewMovie,
    ) {
        // Each entry is a label, a line break and a value; null fields are skipped so only present
        // data is listed.
        val items: MutableList<String> = ArrayList<String>()
        if (hlsUrl != null) {
            items.add("hls:" + "\n" + hlsUrl)
        }
        if (dashUrl != null) {
            items.add("dash:" + "\n" + dashUrl)
        }
        if (movie.playerAdvertise != null) {
            items.add("playerAdvertise:\n" + movie.playerAdvertise)
        }
        if (movie.advertise_watermark != null) {
            items.add("adWatermark:" + "\n" + movie.advertise_watermark)
        }
        // The safe call on watch_action means a movie without a watch action gets no resume entry.
        if (movie.watch_action?.lastWatchedPositionSec != null) {
            items.add("lastWatchInSec:\n" + movie.watch_action?.lastWatchedPositionSec)
        }
        // castSkip is read into a local so the smart cast allows hasIntroSkip and toReadable to be
        // called without null checks.
        val castSkip = movie.castSkip
        if (castSkip != null) {
            items.add("has castSkip=[" + castSkip.hasIntroSkip() + "]:\n" + castSkip.toReadable().joinToString())
        }
        val surveyUiModels = movie.surveyUiModels
        var survey: String? = null
        // Each survey becomes three lines. The show time is truncated to whole minutes, so 150000
        // ms shows as showAt=[2minutes].
        if (surveyUiModels != null) {
            survey = surveyUiModels.map { uiModel ->
                val showAt = TimeUnit.MILLISECONDS.toMinutes(uiModel.showPositionInMillis)
                "showAt=[" + showAt + "minutes]\n" +
                        "question=[" + uiModel.question + "]\n" +
                        "answers=#" + uiModel.answers.size
            }.joinToString("\n")
        }

        // This entry is added even when there are no surveys, and then reads Survey=[null].
        items.add("Survey=[$survey]")

        // The item callback below matches this entry by its text, so the two strings must stay in
        // step.
        items.add("Play with 5 minutes continue watching")


        val context = fragment.requireContext()
        LegacyDialog.Builder(context)
            .setTitle("Playback info")
            .setItems(items.toList())
            .setItemCallback { _, _, itemTitle ->
                if (itemTitle.contains("Play with 5 minutes")) {
                    // Only taps whose text contains the five-minute label start the player. If
                    // watch_action is null, the copy keeps it null and no resume position is set.
                    startPlayerActivity(
                        fragment,
                        movie.copy(
                            watch_action = movie.watch_action?.copy(
                                // five minutes, in seconds
                                lastWatchedPositionSec = 300L
                            )
                        )
                    )
                }
            }
            .setPositiveText("Play")
            .setNegativeText("Play with test ad")
            .setNeutralText("Play without ads")
            .setNeutralCallback { _, _ -> startPlayerActivity(fragment, movie.copy(playerAdvertise = null)) }
            .setPositiveCallback { _, _ ->
                startPlayerActivity(
                    fragment,
                    movie
                )
            }
            .setNegativeCallback { _, _ ->
                val type = com.melvonex.app.models.entities.PlayerAdvertise.Type.VIDEO
                // Builds a video ad from the sample URL. The ad time falls back to 10 when the
                // movie has no ad, and waitSeconds stays null in that case.
                val time = movie.playerAdvertise?.time ?: 10
                val waitSeconds = movie.playerAdvertise?.waitSeconds
                startPlayerActivity(
                    fragment,
                    movie.copy(
                        playerAdvertise = com.melvonex.app.models.entities.PlayerAdvertise(
                            type,
                            SAMPLE_PRE_ROLL_URL,
                            waitSeconds,
                            time
                        )
                    )
                )
            }
            .buildAndShow()

    }

    /**
     * Wraps the movie with PlayerDataSource.streamMovie and opens the player through
     * ActivityNavigator for a result, with 4 as the request code.
     */
    private fun startPlayerActivity(fragment: Fragment, movie: NewMovie) =
        activityNavigator.navigateForResult(
            fragment,
            PlayerDataSource.streamMovie(movie),
            4)

    /**
     * Offers the movie's ad tag and the sample pre-roll tag. Choosing one opens the HLS URL, or
     * the DASH URL when HLS is null, in the ExoPlayer demo app with that tag as the ad_tag_uri
     * extra.
     */
    override fun showExoAdDialog(
        context: Context,
        hlsUrl: String?,
        dashUrl: String?,
        adTagUri: String?,
    ) {
        LegacyDialog.Builder(context)
            .setItems(
                listOf(
                    adTagUri ?: "ad tag url was null",
                    SAMPLE_PRE_ROLL_URL,
                )
            )
            .setItemCallback { _, which, s ->
                val adTagSampleUrl = Uri.parse(hlsUrl ?: dashUrl ?: "")
                val intent = Intent("com.google.android.exoplayer.demo.action.VIEW", adTagSampleUrl).apply {
                    setData(adTagSampleUrl)
                    setPackage("com.google.android.exoplayer2.demo")
                    // Index 0 passes the original adTagUri, which may be null; index 1 passes the
                    // tapped item's text, which is the sample URL.
                    when (which) {
                        0 -> putExtra("ad_tag_uri", adTagUri)
                        1 -> putExtra("ad_tag_uri", s)
                    }
                }

                // The package is fixed, so if the demo app is absent, startActivity throws and a
                // toast is shown instead.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showToast(context, "Exoplayer is not installed")
                }
            }
            .buildAndShow()
    }

    /**
     * Hands the chosen stream to any app that can view it, setting the HLS or DASH MIME type so
     * the system offers matching players.
     */
    override fun showExternalIntentDialog(context: Context, hlsUrl: String?, dashUrl: String?) {
        // A null URL appears as the text null in the list.
        LegacyDialog.Builder(context)
            .setItems(listOf("hls:\n $hlsUrl", "dash:\n $dashUrl"))
            .setItemCallback { _, which, _ ->
                when (which) {
                    0 -> {
                        // When hlsUrl is null, uri is null and the intent is still sent with no
                        // data.
                        val uri = hlsUrl?.let { Uri.parse(it) }
                        val intent =
                            Intent(Intent.ACTION_VIEW, uri).apply {
                                setDataAndType(
                                    uri,
                                    "application/x-mpegURL")
                            }
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            showToast(context, "No external player found")
                        }
                    }

                    1 -> {
                        val uri = dashUrl?.let { Uri.parse(it) }
                        val intent =
                            Intent(Intent.ACTION_VIEW, uri).apply {
                                setDataAndType(
                                    uri,
                                    "application/dash+xml")
                            }
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            showToast(context, "No external player found")
                        }
                    }
                }
            }
            .buildAndShow()

    }

    /**
     * Shows the same list as showExternalIntentDialog, but both entries target the ExoPlayer demo
     * app by package instead of letting the system choose a player.
     */
    override fun showPlayWithExoDialog(context: Context, hlsUrl: String?, dashUrl: String?) {
        LegacyDialog.Builder(context)
            .setItems(listOf("hls:\n $hlsUrl", "dash:\n $dashUrl"))
            .setItemCallback { _, which, _ ->
                when (which) {
                    0 -> {
                        val uri = hlsUrl?.let { Uri.parse(it) }
                        val intent = Intent("com.google.android.exoplayer.demo.action.VIEW", uri).apply {
                            setData(uri)
                            setPackage("com.google.android.exoplayer2.demo")
                        }

                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            showToast(context, "Exoplayer is not installed")
                        }
                    }

                    1 -> {
                        val uri = dashUrl?.let { Uri.parse(it) }
                        val intent = Intent("com.google.android.exoplayer.demo.action.VIEW", uri).apply {
                            setData(uri)
                            setPackage("com.google.android.exoplayer2.demo")
                        }

                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            showToast(context, "Exoplayer is not installed")
                        }
                    }
                }
            }
            .buildAndShow()
    }

    companion object {
        /**
         * Fixed ad tag URL, used both as an entry in showExoAdDialog and as the ad source for the
         * test-ad playback.
         */
        const val SAMPLE_PRE_ROLL_URL =
            ("https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/"
                    + "external/ad_rule_samples&ciu_szs=300x250&ad_rule=1"
                    + "&impl=s&gdfp_req=1&env=vp&output=vmap&unviewed_position_start=1&cust_params="
                    + "deployment%3Ddevsite%26sample_ar%3Dpreonly&cmsid=496&vid="
                    + "short_onecue&correlator=")
    }
}
