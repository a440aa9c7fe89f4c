/*
 * Lays out a horizontal row. When showRate is true, the row holds a like icon, then an optional
 * percent label, then an optional vote-count label. Rate builds the row node and decides whether
 * to call RateRow. RateRow draws the icon and decides for each string whether its label appears.
 * Both compare each argument with its previous value, pack the results into a bitmask, and skip
 * their body when nothing changed. Each registers a block that calls it again on recomposition.
 */
package com.melvonex.app.features.detail.moviedetail.components.episode

import com.melvonex.app.R
import unnamed.Alignment
import unnamed.Arrangement
import unnamed.ColorResources
import unnamed.Composable
import unnamed.ComposeUiNode
import unnamed.ComposedModifiers
import unnamed.Composer
import unnamed.IconViews
import unnamed.MaterialTheme
import unnamed.Modifier
import unnamed.Paddings
import unnamed.PainterResources
import unnamed.Preview
import unnamed.PreviewThemes
import unnamed.RecomposeScopes
import unnamed.RowLayouts
import unnamed.Sizes
import unnamed.StringResources
import unnamed.TestTags
import unnamed.Texts
import unnamed.UiComposable
import unnamed.Updater

@UiComposable
@Composable
fun Rate(showRate: Boolean, percent: String, voteCount: String, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1123323825)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(showRate)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedValue(percent)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedValue(voteCount)) 256 else 128
    }
    // 0x93 keeps bit 0 and the low bit of each slot, so the masked value is 146 (2+16+128) only
    // when all three arguments were unchanged and no rerun is forced. Only then may shouldExecute
    // skip the body. Example: a changed percent gives dirty 2+32+128 = 162, masked 130, so the row
    // is rebuilt.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val verticalAlignment = Alignment.CenterVertically
        val modifier = Modifier
        val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 48)
        // Folds the 64-bit key hash into an Int
        val keyHash = composerImpl.compoundKeyHash
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materializeModifier(composerImpl, modifier)
        val factory = ComposeUiNode.Constructor
        // Row node holding the rating content
        composerImpl.startReusableNode()
        // The node is created on first insertion and reused on later passes. The Updater calls
        // below run in both cases, so the measure policy, locals, key hash and modifier stay
        // current either way.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        Updater.set(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        Updater.setCompositeKeyHash(composerImpl, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater.applyUpdate(composerImpl, ComposeUiNode.NodeUpdate)
        Updater.set(composerImpl, ComposeUiNode.SetModifier, materialized)
        // Each branch opens a replace group under its own key, so toggling showRate swaps the
        // group rather than matching RateRow's slots against an empty branch. The empty else group
        // keeps group starts and ends balanced.
        if (showRate) {
            composerImpl.startReplaceGroup(-1986795370)
            // Shifting by 3 moves percent's slot from bits 4–5 to 1–2 and voteCount's slot from
            // 7–8 to 4–5, which is the layout RateRow reads. Example: 162 shr 3 = 20, masked 20 =
            // 4 (percent changed) + 16 (voteCount unchanged).
            RateRow(percent, voteCount, composerImpl, (dirty shr 3) and 0x7e)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1986742515)
            composerImpl.end(false)
        }
        // Closes the row node opened by startReusableNode; it must pair with that call.
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // A non-null scope means this call can be restarted on its own. Its block calls Rate again
    // with the same arguments and bit 0 set, which forces the body to run.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { recomposer: Composer, _: Int ->
            Rate(showRate, percent, voteCount, recomposer, RecomposeScopes.updateChangedFlags(changed or 1))
        }
    }
}

@UiComposable
@Composable
@Preview
private fun RateAndButtonsRowPreview(composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(197095709)
    if (composerImpl.shouldExecute(changed and 1, changed != 0)) {
        PreviewThemes.theme(
            390,
            2,
            composerImpl,
            `ComposableSingletons$RateKt`.`lambda$1800364035$app`,
            true
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { recomposer: Composer, _: Int ->
            RateAndButtonsRowPreview(recomposer, RecomposeScopes.updateChangedFlags(changed or 1))
        }
    }
}

@UiComposable
@Composable
private fun RateRow(percent: String, voteCount: String, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1409994001)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedValue(percent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedValue(voteCount)) 32 else 16
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val painterResource = PainterResources.painterResource(R.drawable.ic_like_filled, composerImpl, 0)
        val tint = ColorResources.colorResource(composerImpl, R.color.new_detail_text_tertiary)
        val name = Modifier
        // The icon is sized 40 and padded by 4 in its third padding value. It carries a test tag
        // and is tinted with the tertiary text color.
        IconViews.icon(
            painterResource,
            null,
            TestTags.testTag(
                Paddings.padding(
                    Sizes.size(name, 40f),
                    0f,
                    0f,
                    4f,
                    0f,
                    11
                ),
                "testTag_rate_icon"
            ),
            tint,
            composerImpl,
            440,
            0
        )
        // Example: percent "85" is formatted into R.string.percent and shown in the tertiary color
        // with the same 4 padding as the icon. An empty string takes the empty group and shows
        // nothing.
        if (percent.length > 0) {
            composerImpl.startReplaceGroup(-350705914)
            val str = StringResources.stringResourceFormatted(
                R.string.percent,
                arrayOf<Any>(percent),
                composerImpl
            )
            val small = MaterialTheme.typography(composerImpl).smallLabel
            val textColor = ColorResources.colorResource(
                composerImpl,
                R.color.new_detail_text_tertiary
            )
            Texts.text(
                str,
                TestTags.testTag(
                    Paddings.padding(
                        name,
                        0f,
                        0f,
                        4f,
                        0f,
                        11
                    ),
                    "testTag_rate_test"
                ),
                textColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                small,
                composerImpl,
                48,
                0,
                131064
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-350379949)
            composerImpl.end(false)
        }
        // The vote count uses its own color resource and no padding. Its group keys differ from
        // the percent groups, so the two conditions never share slots.
        if (voteCount.length > 0) {
            composerImpl.startReplaceGroup(-350327373)
            val str2 = StringResources.stringResourceFormatted(
                R.string.vote_count,
                arrayOf<Any>(voteCount),
                composerImpl
            )
            val small2 = MaterialTheme.typography(composerImpl).smallLabel
            val countColor = ColorResources.colorResource(
                composerImpl,
                R.color.new_detail_rate_count_color
            )
            Texts.text(
                str2,
                TestTags.testTag(
                    name,
                    "testTag_voteCount_text"
                ),
                countColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                small2,
                composerImpl,
                48,
                0,
                131064
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-350044653)
            composerImpl.end(false)
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    // Same restart pattern as Rate: the block reruns RateRow with bit 0 set.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { recomposer: Composer, _: Int ->
            RateRow(percent, voteCount, recomposer, RecomposeScopes.updateChangedFlags(changed or 1))
        }
    }
}
