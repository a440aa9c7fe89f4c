/*
 * Holds a composable lambda for a Coil SubcomposeAsyncImage loading slot. Its receiver is
 * SubcomposeAsyncImageScope and its argument is the Loading state, so it matches that slot's type.
 * It fills all the space given to the image and centers the indicator on both axes.
 */
package com.melvonex.android.explorer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Loading slot of the image preview: a centered progress indicator
val imagePreview: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator has no progress value, so it spins indefinitely and ignores the Loading
        // state it receives.
        CircularProgressIndicator(
            modifier = Modifier.size(56.dp),
        )
    }
}
