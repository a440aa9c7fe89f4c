/*
 * Holds a shared lambda that draws a 20 dp download icon and another that draws
 * EpisodeDownloadButton with an empty click handler and a null second argument. Both are created
 * once and reused.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import androidx.compose.foundation.layout.size

// Cached composable lambdas for EpisodeDownloadButton: its icon and a sample button.
object `ComposableSingletons$EpisodeDownloadButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -692032497,
        false
    ) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // This line is reached only when the low two flag bits equal 2 and the composer is
            // skipping; otherwise the icon is rebuilt.
            it.skipToGroupEnd()
        } else {
            Icon(
                painterResource(
                    R.drawable.ic_download,
                    it,
                    0
                ),
                null,
                Modifier.size(20.dp),
                0L,
                it,
                432,
                8
            )
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1950734170, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // The first argument is an empty lambda, so tapping this sample does nothing.
            EpisodeDownloadButton({}, null, it, 6, 2)
        }
    } as (Composer, Int) -> Unit
}
