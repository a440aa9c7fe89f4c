/*
 * Holds the arguments of one episode item call so the item can be drawn again. The constructor
 * stores them in final fields, and invoke passes them in constructor order to
 * EpisodeItemKt.invokeEpisodeItem, together with the Composer and Integer it receives.
 */
package com.melvonex.app.features.detail.moviedetail.components;

import app.detail.UiMovieThumbnail;
import app.reaction2.UserReaction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Re-runs the episode item composable with its captured arguments. */
public final class EpisodeItemComposableLambda implements Function2 {
    /**
     * $$changed and $$default are only stored and handed on unchanged; this class never reads
     * their bits.
     */
    public final int $$changed;
    public final UiMovieThumbnail episode;
    public final Function2 onPlay, onDownload;
    public final Function1 function2;
    public final boolean isSelected;
    public final Function0 callback2;
    public final Modifier modifier;
    public final UserReaction userReaction;
    public final int $$default;

    /**
     * The parameter order here is the argument order used in invoke, so a new parameter must be
     * added in both places at the same position.
     */
    public EpisodeItemComposableLambda(UiMovieThumbnail uiMovieThumbnail, Function2 composableLambda, Function2 composableLambda2, Function1 composableLambda3, boolean isSelected, Function0 composableLambda4, Modifier modifier, UserReaction userReaction, int $$changed, int $$default) {
        this.episode = uiMovieThumbnail;
        this.onPlay = composableLambda;
        this.onDownload = composableLambda2;
        this.function2 = composableLambda3;
        this.isSelected = isSelected;
        this.callback2 = composableLambda4;
        this.modifier = modifier;
        this.userReaction = userReaction;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are cast without a check, so a caller must pass a Composer first and an
        // Integer second, or a ClassCastException is thrown.
        return EpisodeItemKt.invokeEpisodeItem(this.episode, this.onPlay, this.onDownload, this.function2, this.isSelected, this.callback2, this.modifier, this.userReaction, this.$$changed, this.$$default, (Composer) object, (Integer) object2);
    }
}
