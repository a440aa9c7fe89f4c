/*
 * Holds one reusable composable lambda per text component of the movie detail screen, and each
 * lambda renders that component once with fixed, hard-coded arguments. Each nested object groups
 * the lambdas for one component. Each lambda is a val wrapped by composableLambdaInstance under
 * its own integer key, so it is created once, when its object is first accessed, and reused on
 * later calls. When invoked with a Composer and a changed mask, a lambda first decides whether it
 * may skip, then runs the single component call, emitting trace events around it only while
 * tracing is active. The lambdas share no state beyond the Composer each call receives.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.data.MetadataUiItem

/**
 * Internal to the module, this object nests one object per component. A lambda is reached by its
 * path, such as CommentSpoilerAlertTextKt.`lambda-1`, and Kotlin initializes each nested object,
 * with its lambda fields, on first access.
 */
internal object ComposableSingletons {
    /**
     * Lambda for CommentSpoilerAlertText. The integer given to composableLambdaInstance is
     * repeated as the trace key below, and each of the twelve lambdas in this file uses a key of
     * its own.
     */
    object CommentSpoilerAlertTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -237635661,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    // This skip path is taken only when changed and 3 equals 2 and the composer
                    // reports skipping. For changed = 2, 2 and 3 = 2, so a skipping composer jumps
                    // to the end of the group and keeps what it emitted before. For changed = 0 or
                    // 1 the result is 0 or 1, and the body runs. Bits above the lowest two are
                    // ignored by this test, so changed = 6 also gives 2.
                    composer.skipToGroupEnd()
                } else {
                    // traceEventStart is reached only while a trace is being recorded, so an
                    // ordinary composition pays just for this check.
                    if (isTraceInProgress()) {
                        // The start event carries the lambda's own key, the changed mask as its
                        // dirty value and an info string naming the nested object, the lambda and
                        // the component's source file. The value -1 is passed unchanged in every
                        // traceEventStart call in this file.
                        traceEventStart(
                            /* key = */
                            -237635661,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$CommentSpoilerAlertTextKt.lambda-1.<anonymous> (CommentSpoilerAlertText.kt:49)"
                        )
                    }
                    // modifier is passed as null with $default = 1, whose lowest bit marks the
                    // first parameter, modifier, as taking its declared default. $changed = 0
                    // passes no change information about that argument.
                    CommentSpoilerAlertText(
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        0,
                        /* $default = */
                        1
                    )

                    // The trace section is closed under the same check that opened it, so while
                    // tracing stays on, each start is matched by one end after the component call
                    // returns.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for CommentsBodyText, called with a literal body string.
     */
    object CommentsBodyTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            415329783,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    // As in the spoiler-alert lambda, a skipping composer with low changed bits of
                    // 2 does no work here, not even tracing.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            415329783,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$CommentsBodyTextKt.lambda-1.<anonymous> (CommentsBodyText.kt:31)"
                        )
                    }
                    // text is the first parameter and modifier the second, so $default = 2 sets
                    // the second bit to mark modifier as defaulted, while $changed = 6 accompanies
                    // the literal first argument. Compare the spoiler-alert call, where modifier
                    // comes first and $default is 1.
                    CommentsBodyText(
                        /* text = */
                        "\u0645\u062a\u0646 \u0628\u062f\u0646\u0647 \u06a9\u0627\u0645\u0646\u062a",
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for CommentsTitleText. That component takes no argument besides modifier, so its call
     * mirrors the spoiler-alert one: a null modifier, $changed 0 and $default 1.
     */
    object CommentsTitleTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2091832541,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The info string here names CommentsTitleText.kt, which lets a trace tell
                        // this lambda apart from the body-text one that precedes it.
                        traceEventStart(
                            /* key = */
                            2091832541,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$CommentsTitleTextKt.lambda-1.<anonymous> (CommentsTitleText.kt:31)"
                        )
                    }
                    CommentsTitleText(
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        0,
                        /* $default = */
                        1
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for DirectorMetadataText, given a single literal string as its first argument.
     */
    object DirectorMetadataTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1990366815,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            -1990366815,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$DirectorMetadataTextKt.lambda-1.<anonymous> (DirectorMetadataText.kt:44)"
                        )
                    }
                    // The string is passed by position, without a name label, but the flags follow
                    // the text-first layout: $default = 2 defaults the second parameter, modifier,
                    // and $changed is 6.
                    DirectorMetadataText(
                        "\u0639\u0644\u06cc \u062f\u0627\u06cc\u06cc",
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for HeaderEnglishTitleText, fed a fixed Latin-script title.
     */
    object HeaderEnglishTitleTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1206990377,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            -1206990377,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$HeaderEnglishTitleTextKt.lambda-1.<anonymous> (HeaderEnglishTitleText.kt:37)"
                        )
                    }
                    // title comes before modifier, so this call uses the same 6 and 2 flags as the
                    // other single-string components in this file. The bit set in $default follows
                    // the parameter position of modifier.
                    HeaderEnglishTitleText(
                        /* title = */
                        "Red Square S1 E07",
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for HeaderTitleText. Like the English header lambda it passes a literal title, this
     * one written as escaped characters.
     */
    object HeaderTitleTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1826867240,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            1826867240,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$HeaderTitleTextKt.lambda-1.<anonymous> (HeaderTitleText.kt:35)"
                        )
                    }
                    // The only argument that differs from the English header call is the title
                    // string. The flags are again 6 and 2, because modifier is still the second
                    // parameter.
                    HeaderTitleText(
                        /* title = */
                        "\u0645\u06cc\u062f\u0627\u0646 \u0633\u0631\u062e - \u0641\u0635\u0644 \u06f1 \u0642\u0633\u0645\u062a \u06f7",
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Holds three lambdas for Metadata, one for each MetadataUiItem variant used here:
     * TextWithIcon, Text and Icon. Each has its own key and its own info string.
     */
    object MetadataKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1568470467,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            1568470467,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$MetadataKt.lambda-1.<anonymous> (Metadata.kt:93)"
                        )
                    }
                    // The metadata argument is a TextWithIcon built on every run of this body
                    // rather than a literal, and $changed is 0 here, unlike the 6 passed beside
                    // the string and Boolean literals elsewhere. $default = 2 still marks
                    // modifier, the second parameter, as defaulted.
                    Metadata(
                        /* metadata = */
                        MetadataUiItem.TextWithIcon(
                            /* text = */
                            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647 \u0633\u0627\u0639\u062a 18",
                            /* icon = */
                            R.drawable.ic_play_arrow_24
                        ),
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        0,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>

        /**Lambda #2*/
        internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -56642684,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            -56642684,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$MetadataKt.lambda-2.<anonymous> (Metadata.kt:106)"
                        )
                    }
                    // The text is the same as in the first Metadata lambda but wrapped in the Text
                    // variant, which carries no icon. The flags stay 0 and 2.
                    Metadata(
                        /* metadata = */
                        MetadataUiItem.Text(
                            /* text = */
                            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647 \u0633\u0627\u0639\u062a 18"
                        ),
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        0,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>

        /**Lambda #3*/
        internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            938704336,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            938704336,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$MetadataKt.lambda-3.<anonymous> (Metadata.kt:118)"
                        )
                    }
                    // This is the icon-only variant: it reuses the ic_play_arrow_24 drawable id
                    // from R and carries no text. The flags are again 0 and 2.
                    Metadata(
                        /* metadata = */
                        MetadataUiItem.Icon(
                            /* icon = */
                            R.drawable.ic_play_arrow_24
                        ),
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        0,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for MovieDetailRowTitleText, given one literal row title.
     */
    object MovieDetailRowTitleTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1982895001,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            -1982895001,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$MovieDetailRowTitleTextKt.lambda-1.<anonymous> (MovieDetailRowTitleText.kt:28)"
                        )
                    }
                    // The title is passed by position. The flags 6 and 2 match the other calls
                    // whose first parameter is a string literal and whose second is modifier.
                    MovieDetailRowTitleText(
                        "\u0628\u0627\u0632\u06cc\u06af\u0631\u0627\u0646 \u0648 \u0639\u0648\u0627\u0645\u0644",
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for MovieInfoRowText, given one literal label string by position.
     */
    object MovieInfoRowTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1160276056,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            -1160276056,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$MovieInfoRowTextKt.lambda-1.<anonymous> (MovieInfoRowText.kt:29)"
                        )
                    }
                    MovieInfoRowText(
                        "\u0631\u0648\u0632 \u067e\u062e\u0634",
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }

    /**
     * Lambda for MovieInfoTitleText, the only component in this file called with a Boolean rather
     * than a string, a MetadataUiItem or nothing but modifier.
     */
    object MovieInfoTitleTextKt {
        /**Lambda #1*/
        internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1682978088,
            false,
            { composer: Composer, changed: kotlin.Int ->
                if ((changed
                        and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            1682978088,
                            /* dirty = */
                            changed,
                            -1,
                            /* info = */
                            "com.melvonex.app.features.detail.moviedetail.components.text.ComposableSingletons\$MovieInfoTitleTextKt.lambda-1.<anonymous> (MovieInfoTitleText.kt:35)"
                        )
                    }
                    // showChevron = true is the first parameter and modifier the second, so the
                    // flags match the single-string calls: $changed 6 and $default 2.
                    MovieInfoTitleText(
                        /* showChevron = */
                        true,
                        /* modifier = */
                        null,
                        /* composer = */
                        composer,
                        /* $changed = */
                        6,
                        /* $default = */
                        2
                    )

                    // This is the last trace end in the file. As in every lambda above, it is
                    // reached only through the branch that does not skip, so a skipped invocation
                    // emits neither a start event nor an end event.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
    }
}
