/*
 * Captures the arguments of one header view call so the header can be drawn again. Fourteen values
 * are stored in final fields, and invoke passes them, with the Composer and Integer it receives,
 * to HeaderViewKt.renderHeaderView in constructor order.
 */
package com.melvonex.app.features.detail.moviedetail.screen;

import app.ui.model.TopHeaderMetadata;
import app.ui.model.UiBookmarkState;
import app.ui.model.UiLikeState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.layout.AlignmentSpec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Re-runs the header view composable with its captured arguments. */
public final class HeaderViewComposableLambda implements Function2 {
    public final TopHeaderMetadata header;
    public final AlignmentSpec movieDetail;
    /**
     * title, subtitle and posterUrl are all Strings, so passing them in a different order still
     * compiles but shows the wrong text or image.
     */
    public final String title, subtitle;
    public final String posterUrl;
    public final Function1 imageLoader;
    public final UiBookmarkState actions;
    public final UiLikeState ratings;
    public final boolean isFavorite;
    public final Modifier modifier;
    public final boolean isLoading;
    public final int $$default;
    /**
     * index is passed after isLoading and before $$changed; because all three trailing values are
     * ints, mixing up their order still compiles.
     */
    public final int index;
    /**
     * $$changed and $$default are only stored and forwarded; nothing here reads them.
     */
    public final int $$changed;

    /**
     * The constructor parameter composableLambda2 is a UiLikeState and is stored in ratings. Its
     * position must match the ratings argument in invoke.
     */
    public HeaderViewComposableLambda(TopHeaderMetadata topHeaderMetadata, AlignmentSpec alignmentSpec, String title, String subtitle, String posterUrl, Function1 composableLambda, UiBookmarkState bookmarkState, UiLikeState composableLambda2, boolean isFavorite, Modifier modifier, boolean isLoading, int index, int $$changed, int $$default) {
        this.header = topHeaderMetadata;
        this.movieDetail = alignmentSpec;
        this.title = title;
        this.subtitle = subtitle;
        this.posterUrl = posterUrl;
        this.imageLoader = composableLambda;
        this.actions = bookmarkState;
        this.ratings = composableLambda2;
        this.isFavorite = isFavorite;
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.index = index;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts are unchecked, so the first argument must be a Composer and the second an
        // Integer, or a ClassCastException is thrown.
        return HeaderViewKt.renderHeaderView(this.header, this.movieDetail, this.title, this.subtitle, this.posterUrl, this.imageLoader, this.actions, this.ratings, this.isFavorite, this.modifier, this.isLoading, this.index, this.$$changed, this.$$default, (Composer) object, (Integer) object2);
    }
}
