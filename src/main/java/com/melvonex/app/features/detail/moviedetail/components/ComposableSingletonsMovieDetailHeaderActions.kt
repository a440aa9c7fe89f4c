/*
 * Holds fourteen fixed composable lambdas. Each one renders MovieDetailHeaderActions with a
 * different fixed set of arguments: watch action, like state, reaction visibility, bookmark flag
 * and expanded flag. Every lambda follows the same path. It runs its body only when the change
 * bits and the composer's skipping state require it. It opens a trace event if tracing is active,
 * calls MovieDetailHeaderActions, and then closes that trace. The lambdas share no state with one
 * another. Two of them also keep a no-op click handler in the composer's remembered slots.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import event.WatchClickEvent
import app.ui.model.UiLikeState
import app.ui.model.UiWatchAction
import reaction.UserReaction

/**
 * Each lambda is built once, when this object is initialized, and is stored in a val. Every read
 * returns that same instance, so no caller allocates a new lambda per composition.
 */
internal object `ComposableSingletons$MovieDetailHeaderActionsKt` {
    /**
     * Collapsed and bookmarked, with a null second argument to UiWatchAction, no like state and
     * hidden reactions. Key -1904844261 identifies this lambda's group, and false makes it an
     * untracked composable lambda.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1904844261,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // The body runs unless the two lowest bits of changed equal 2 and the composer is
                // skipping. For example, changed = 2 with skipping true takes the else branch;
                // changed = 0, 1 or 3 always runs the body.
                if (isTraceInProgress()) {
                    // The key passed here is the same one given to composableLambdaInstance, so
                    // the trace event can be matched to this lambda. It must be paired with the
                    // traceEventEnd call further down.
                    traceEventStart(
                        -1904844261,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-1.<anonymous> (MovieDetailHeaderActions.kt:53)",
                    )
                }
                // This call omits onWatchClick, so the parameter falls back to its default value.
                // Only lambda-2 and lambda-9 pass a handler explicitly.
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("پخش", null),
                    likeState = null,
                    showReactions = false,
                    isBookmarked = true,
                    isExpanded = false,
                )
                // The same tracing check is repeated here, so traceEventEnd runs only when a trace
                // was started above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping the group keeps the composer's slot positions in step without
                // re-running MovieDetailHeaderActions.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Expanded and not bookmarked, with the same label as lambda-1 and an explicit no-op
     * watch-click handler. Unlike lambda-1, it supplies onWatchClick itself instead of relying on
     * the default.
     */
    internal val `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1786910276,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1786910276,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-2.<anonymous> (MovieDetailHeaderActions.kt:99)",
                    )
                }
                // A new UiWatchAction is built on every run of the body. Only the click handler
                // below is kept across recompositions.
                val watch = UiWatchAction("پخش", null)
                // no-op click handler, remembered across recompositions
                composer.startReplaceableGroup(79952412)
                // On first composition this slot holds Composer.Empty. On later runs it returns
                // the lambda stored below, so the same handler instance is passed each time.
                var remembered = composer.rememberedValue()
                // The identity check against the Empty sentinel ensures the handler is created and
                // stored only once for this group.
                if (remembered === Composer.Empty) {
                    // The handler ignores the WatchClickEvent it receives and does nothing.
                    remembered = { _: WatchClickEvent -> }
                    composer.updateRememberedValue(remembered)
                }
                // The slot is typed as Any?, so a cast is needed. It always succeeds here, because
                // only this lambda type is ever written to the slot.
                val onWatchClick = remembered as (WatchClickEvent) -> Unit
                // This call must balance startReplaceableGroup above. An unmatched group would
                // shift every later slot the composer reads.
                composer.endReplaceableGroup()
                MovieDetailHeaderActions(
                    onWatchClick = onWatchClick,
                    watchAction = watch,
                    likeState = null,
                    showReactions = false,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Collapsed, with an empty-string second argument to UiWatchAction, a NEUTRAL like state and
     * visible reactions.
     */
    internal val `lambda-3`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1693890672,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1693890672,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-3.<anonymous> (MovieDetailHeaderActions.kt:113)",
                    )
                }
                // Compared with lambda-1, this adds a like state and shows reactions, and it
                // clears the bookmark.
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("پخش", ""),
                    likeState = UiLikeState(UserReaction.NEUTRAL),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = false,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The same arguments as lambda-3, but with isExpanded set to true.
     */
    internal val `lambda-4`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            843736961,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        843736961,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-4.<anonymous> (MovieDetailHeaderActions.kt:127)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("پخش", ""),
                    likeState = UiLikeState(UserReaction.NEUTRAL),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Mirrors lambda-1 with the "Play" label: the second argument is null, the header is collapsed
     * and bookmarked, and there is no like state.
     */
    internal val `lambda-5`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            192556817,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        192556817,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-5.<anonymous> (MovieDetailHeaderActions.kt:141)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Play", null),
                    likeState = null,
                    showReactions = false,
                    isBookmarked = true,
                    isExpanded = false,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The only pair that passes a non-empty second argument ("Watched"). It shows a LIKED state
     * with visible reactions and a collapsed header.
     */
    internal val `lambda-6`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1504709922,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1504709922,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-6.<anonymous> (MovieDetailHeaderActions.kt:155)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Watch", "Watched"),
                    likeState = UiLikeState(UserReaction.LIKED),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = false,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The same arguments as lambda-6, but with isExpanded set to true.
     */
    internal val `lambda-7`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1526345735,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1526345735,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-7.<anonymous> (MovieDetailHeaderActions.kt:170)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Watch", "Watched"),
                    likeState = UiLikeState(UserReaction.LIKED),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The only lambda that passes a null watchAction. It keeps a NEUTRAL like state, visible
     * reactions and a collapsed header.
     */
    internal val `lambda-8`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1905434844,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1905434844,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-8.<anonymous> (MovieDetailHeaderActions.kt:184)",
                    )
                }
                // A null watchAction combined with a non-null like state exercises the reactions
                // without any watch action present.
                MovieDetailHeaderActions(
                    watchAction = null,
                    likeState = UiLikeState(UserReaction.NEUTRAL),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = false,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Mirrors lambda-2 with the "Play" label: expanded, not bookmarked, with a remembered no-op
     * click handler.
     */
    internal val `lambda-9`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1772311283,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1772311283,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-9.<anonymous> (MovieDetailHeaderActions.kt:198)",
                    )
                }
                val watch = UiWatchAction("Play", null)
                // no-op click handler, remembered across recompositions
                composer.startReplaceableGroup(2042961795)
                // This lambda remembers its handler inside its own replaceable group, keyed
                // 2042961795 rather than lambda-2's 79952412, so the two never share a slot.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = { _: WatchClickEvent -> }
                    composer.updateRememberedValue(remembered)
                }
                val onWatchClick = remembered as (WatchClickEvent) -> Unit
                composer.endReplaceableGroup()
                // The remembered no-op handler is passed here. Clicking the watch action therefore
                // has no effect in this variant.
                MovieDetailHeaderActions(
                    onWatchClick = onWatchClick,
                    watchAction = watch,
                    likeState = null,
                    showReactions = false,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * "Play" with an empty second argument, a NEUTRAL like state, visible reactions and a
     * collapsed header.
     */
    internal val `lambda-10`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -969837511,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -969837511,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-10.<anonymous> (MovieDetailHeaderActions.kt:212)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Play", ""),
                    likeState = UiLikeState(UserReaction.NEUTRAL),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = false,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The same arguments as lambda-10, but with isExpanded set to true.
     */
    internal val `lambda-11`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1923767542,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1923767542,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-11.<anonymous> (MovieDetailHeaderActions.kt:226)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Play", ""),
                    likeState = UiLikeState(UserReaction.NEUTRAL),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Expanded with the LIKED reaction. Together with lambda-11 and lambda-13, it covers each
     * UserReaction value used in this object under the same other arguments.
     */
    internal val `lambda-12`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -642660710,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -642660710,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-12.<anonymous> (MovieDetailHeaderActions.kt:240)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Play", ""),
                    likeState = UiLikeState(UserReaction.LIKED),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Expanded with the DISLIKED reaction. This is the only lambda in the object that passes
     * DISLIKED.
     */
    internal val `lambda-13`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1911055467,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1911055467,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-13.<anonymous> (MovieDetailHeaderActions.kt:254)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Play", ""),
                    likeState = UiLikeState(UserReaction.DISLIKED),
                    showReactions = true,
                    isBookmarked = false,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The same arguments as lambda-11 except isBookmarked is true. It is the only expanded lambda
     * here with the bookmark set.
     */
    internal val `lambda-14`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1228235280,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1228235280,
                        changed,
                        -1,
                        "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderActionsKt.lambda-14.<anonymous> (MovieDetailHeaderActions.kt:268)",
                    )
                }
                MovieDetailHeaderActions(
                    watchAction = UiWatchAction("Play", ""),
                    likeState = UiLikeState(UserReaction.NEUTRAL),
                    showReactions = true,
                    isBookmarked = true,
                    isExpanded = true,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // As in every lambda above, this skips the whole group when the change bits are 2
                // and the composer is skipping.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
