/*
 * Provides the icon content for a download button and a lambda that draws DownloadButton with two
 * empty handlers and a null third argument. Both lambdas are created once and shared by every
 * caller.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import androidx.compose.foundation.layout.size

// Cached composable lambdas for DownloadButton: its icon content and a sample button.
object `ComposableSingletons$DownloadButtonKt` {
    internal var lambda_1: RowScope.(Composer, Int) -> Unit = composableLambdaInstance(
        -687552589,
        false
    ) { it: RowScope, composer: Composer, it_int: Int ->
        if ((it_int and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws a 20 dp download icon with no content description, passing 0L as the tint
            // argument.
            Icon(
                painterResource(
                    R.drawable.ic_download,
                    composer,
                    0
                ),
                null,
                Modifier.size(20.dp),
                0L,
                composer,
                432,
                8
            )
        }
    } as RowScope.(Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(327159538, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            DownloadButton({}, {}, null, it, 54, 4)
        }
    } as (Composer, Int) -> Unit
}
