/*
 * Captures the arguments of one movie detail comments call so the comments can be drawn again. The
 * constructor copies twelve values into final fields, and invoke passes them in that order to
 * MovieDetailCommentsKt.movieDetailComments, followed by the Composer and Integer it receives.
 */
package com.melvonex.app.features.detail.moviedetail.screen;

import app.detail.UiComments;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Re-runs the movie detail comments composable with its captured arguments. */
public final class MovieDetailCommentsComposableLambda implements Function2 {
    public final UiComments comments;
    /**
     * isLoggedIn, isExpanded and isReply are booleans of the same type, so only their position
     * tells them apart in the forwarded call.
     */
    public final boolean isLoggedIn;
    public final boolean isExpanded;
    public final String userName;
    public final boolean isReply;
    public final String body;
    public final Function1 avatar;
    /**
     * latitude and longitude are both Function0 callbacks taken from the constructor parameters
     * callback2 and it. Swapping them compiles without error but swaps the two actions.
     */
    public final Function0 latitude, longitude;
    public final Modifier modifier;
    /**
     * parentCommentId and index are the last values before the Composer and Integer. Both are
     * ints, so a swap between them is not caught at compile time.
     */
    public final int parentCommentId;
    public final int index;

    public MovieDetailCommentsComposableLambda(UiComments comments, boolean isLoggedIn, boolean isExpanded, String userName, boolean isReply, String body, Function1 moveViewToPosition, Function0 callback2, Function0 it, Modifier modifier, int parentCommentId, int index) {
        this.comments = comments;
        this.isLoggedIn = isLoggedIn;
        this.isExpanded = isExpanded;
        this.userName = userName;
        this.isReply = isReply;
        this.body = body;
        this.avatar = moveViewToPosition;
        this.latitude = callback2;
        this.longitude = it;
        this.modifier = modifier;
        this.parentCommentId = parentCommentId;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Composer and Integer casts are unchecked, so a caller passing other types gets a
        // ClassCastException.
        return MovieDetailCommentsKt.movieDetailComments(
                this.comments,
                this.isLoggedIn,
                this.isExpanded,
                this.userName,
                this.isReply,
                this.body,
                this.avatar,
                this.latitude,
                this.longitude,
                this.modifier,
                this.parentCommentId,
                this.index, (Composer) object, (Integer) object2);
    }
}
