/*
 * Provides the row content for a show-more button, a text label followed by an arrow icon, plus a
 * lambda that draws CommentShowMoreButton with an empty click handler. Both lambdas are built once
 * when the object loads, so every use shares the same instance. Each time it draws, the row
 * content reads its label, color and icon from resources.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R

import layout.ModifierMirror
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

// Cached composable lambdas for CommentShowMoreButton: its content row and a sample button.
object `ComposableSingletons$CommentShowMoreButtonKt` {
    internal var lambda_1: RowScope.(Composer, Int) -> Unit = composableLambdaInstance(
        1811868967,
        false
    ) { it: RowScope, composer: Composer, it_int: Int ->
        if ((it_int and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The text and the icon both take the new_detail_text_primary color, so they always
            // match; the 4 dp end padding keeps the label apart from the arrow.
            Text(
                stringResource(
                    R.string.more,
                    composer,
                    0
                ),
                Modifier.padding(end = 4.dp),
                colorResource(
                    R.color.new_detail_text_primary,
                    composer,
                    0
                ),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.getTypography(
                    composer,
                    MaterialTheme.`$stable`
                ).j(),
                composer,
                0x30,
                0,
                0xfff8
            )
            // The icon has no content description because the text beside it carries the label.
            // Its 18 dp size modifier goes through ModifierMirror.mirror together with the
            // configuration read from LocalConfiguration, so this content is recomposed when that
            // configuration changes.
            Icon(
                painterResource(
                    R.drawable.ic_arrow_more_24,
                    composer,
                    0
                ),
                null,
                ModifierMirror.mirror(
                    Modifier.size(18.dp),
                    composer.consume(LocalConfiguration)
                ),
                colorResource(
                    R.color.new_detail_text_primary,
                    composer,
                    0
                ),
                composer,
                0x30,
                0
            )
        }
    } as RowScope.(Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(983038142, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            CommentShowMoreButton({}, null, it, 6, 2)
        }
    } as (Composer, Int) -> Unit
}
