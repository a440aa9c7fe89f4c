/*
 * Holds composable lambdas as object fields, so each one is created once. lambda1 renders the
 * comment send view in the Ready state, logged in and with no model selected. lambda2 through
 * lambda5 render nothing.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CommentSendViewComposableSingletons {
    /**
     * The column fills the space it is given and centers its content on both axes, so the padded
     * view sits in the middle.
     */
    internal val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every input is a constant and every callback is an empty lambda, so typing,
            // clearing, choosing a model or sending reaches no state outside the view.
            CommentSendView(
                inputState = CommentSendState.Ready,
                isLoggedIn = true,
                onClear = {},
                onLoginOrRegisterClick = {},
                modelSelected = null,
                onModelChange = {},
                onAuthorNameChange = {},
                onContentChange = {},
                onSendClick = {},
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    internal val lambda2: @Composable () -> Unit = {}

    internal val lambda3: @Composable () -> Unit = {}

    internal val lambda4: @Composable () -> Unit = {}

    internal val lambda5: @Composable () -> Unit = {}
}
