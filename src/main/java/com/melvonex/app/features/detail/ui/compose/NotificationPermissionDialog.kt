/*
 * Shows an alert dialog about the notification permission, with a message and confirm label that
 * depend on shouldShowRationale. NotificationPermissionDialog picks the two strings, then passes
 * the dialog three remembered content lambdas: confirmButton, which calls onConfirm,
 * dismissButton, which calls onDismiss, and dialogText. onDismiss is also the dialog's own dismiss
 * callback, so closing the dialog and pressing the dismiss button reach the same function. The two
 * previews render stored content lambdas inside PreviewThemes.theme.
 */
package com.melvonex.app.features.detail.ui.compose

import com.melvonex.app.R
import unnamed.AlertDialogs
import unnamed.ButtonDefaults
import unnamed.Buttons
import unnamed.Color
import unnamed.ColorResources
import unnamed.Composable
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.MaterialTheme
import unnamed.Modifier
import unnamed.Paddings
import unnamed.Preview
import unnamed.PreviewThemes
import unnamed.RecomposeScopes
import unnamed.RowScope
import unnamed.StringResources
import unnamed.Texts
import unnamed.UiComposable

@UiComposable
@Composable
fun NotificationPermissionDialog(
    shouldShowRationale: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.startRestartGroup(-2009807302)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(shouldShowRationale)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onConfirm)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDismiss)) 256 else 128
    }
    // Bit 3 of defaults marks the fourth parameter, modifier, as omitted by the caller.
    val modifierDefaulted = defaults and 8
    var currentModifier = modifier
    // An omitted modifier is marked unchanged (0xc00) without any comparison. It is replaced with
    // the plain Modifier only inside the executing body.
    if (modifierDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedValue(modifier)) 2048 else 1024
    }
    // 0x493 keeps bit 0 and the low bit of each slot, and the masked value is 1170 (2+16+128+1024)
    // only when all four arguments were unchanged. Example: a new onConfirm instance gives
    // 2+32+128+1024 = 1186, masked 1154, so the dialog is rebuilt.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        val text: String
        // With the rationale flag set, the message is cant_download_without_post_notification;
        // otherwise it is need_post_notification_permission. Each branch uses its own
        // replace-group key.
        if (shouldShowRationale) {
            composerImpl.startReplaceGroup(1969950456)
            text = StringResources.stringResource(composerImpl, R.string.cant_download_without_post_notification)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(1970035582)
            text = StringResources.stringResource(composerImpl, R.string.need_post_notification_permission)
            composerImpl.end(false)
        }
        val confirmText: String
        // A second test of the same flag picks the confirm label, open_settings or ok, in separate
        // groups so the slots of the two branches stay apart.
        if (shouldShowRationale) {
            composerImpl.startReplaceGroup(1970155986)
            confirmText = StringResources.stringResource(composerImpl, R.string.open_settings)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(1970215165)
            confirmText = StringResources.stringResource(composerImpl, R.string.ok)
            composerImpl.end(false)
        }
        val dialogContainerColor = ColorResources.colorResource(composerImpl, R.color.new_detail_background_color)
        // Each content block is wrapped by rememberComposableLambda under a fixed key. In the
        // flags argument, (dirty shr 6) and 0xe moves onDismiss's bits 7–8 into the first
        // argument's slot, and (dirty shr 3) and 0x380 moves modifier's bits 10–11 into the third
        // argument's slot, matching where those values are passed.
        AlertDialogs.alertDialog(
            onDismiss,
            ComposableLambdas.rememberComposableLambda(
                -998980478,
                { buttonComposer: Composer, buttonChanged: Int ->
                    confirmButton(onConfirm, confirmText, buttonComposer, buttonChanged)
                },
                composerImpl
            ),
            currentModifier,
            ComposableLambdas.rememberComposableLambda(
                600168580,
                { buttonComposer: Composer, buttonChanged: Int ->
                    dismissButton(onDismiss, buttonComposer, buttonChanged)
                },
                composerImpl
            ),
            null,
            null,
            ComposableLambdas.rememberComposableLambda(
                -1296075129,
                { textComposer: Composer, textChanged: Int ->
                    dialogText(text, textComposer, textChanged)
                },
                composerImpl
            ),
            null,
            dialogContainerColor,
            0L,
            0L,
            0L,
            null,
            composerImpl,
            ((dirty shr 6) and 0xe) or 0x180c30 or ((dirty shr 3) and 0x380),
            0,
            16048
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The rerun passes currentModifier, which has already been replaced with Modifier if it
        // was omitted, and passes defaults unchanged.
        scope.block = { recomposer: Composer, _: Int ->
            NotificationPermissionDialog(
                shouldShowRationale,
                onConfirm,
                onDismiss,
                currentModifier,
                recomposer,
                RecomposeScopes.updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}

@UiComposable
@Composable
private fun confirmButton(onConfirm: () -> Unit, confirmText: String, composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val containerColor = Color.Transparent
        val contentColor = ColorResources.colorResource(composer, R.color.new_detail_text_secondary)
        val buttonColors = ButtonDefaults.buttonColors(containerColor, contentColor, 0L, 0L, composer, 12)
        Buttons.textButton(
            onConfirm,
            Paddings.padding(
                Modifier,
                8f,
                0.0f,
                0.0f,
                0.0f,
                14
            ),
            false,
            null,
            buttonColors,
            null,
            null,
            null,
            ComposableLambdas.rememberComposableLambda(
                -1568280462,
                { rowScope: RowScope, labelComposer: Composer, labelChanged: Int ->
                    confirmButtonLabel(confirmText, rowScope, labelComposer, labelChanged)
                },
                composer
            ),
            composer,
            805306416,
            492
        )
    } else {
        composer.skipToGroupEnd()
    }
}

@UiComposable
@Composable
private fun confirmButtonLabel(confirmText: String, rowScope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
        Texts.text(
            confirmText,
            null,
            0L,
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
            MaterialTheme.typography(composer).smallLabel,
            composer,
            0,
            0,
            131070
        )
    } else {
        composer.skipToGroupEnd()
    }
}

@UiComposable
@Composable
private fun dismissButton(onDismiss: () -> Unit, composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val containerColor = Color.Transparent
        val contentColor = ColorResources.colorResource(composer, R.color.new_detail_text_secondary)
        Buttons.textButton(
            onDismiss,
            null,
            false,
            null,
            ButtonDefaults.buttonColors(containerColor, contentColor, 0L, 0L, composer, 12),
            null,
            null,
            null,
            `ComposableSingletons$NotificationPermissionDialogKt`.`lambda$30868596$app`,
            composer,
            805306368,
            494
        )
    } else {
        composer.skipToGroupEnd()
    }
}

@UiComposable
@Composable
private fun dialogText(text: String, composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val titleStyle = MaterialTheme.typography(composer).title
        Texts.text(
            text,
            null,
            ColorResources.colorResource(composer, R.color.new_detail_text_primary),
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
            titleStyle,
            composer,
            0,
            0,
            131066
        )
    } else {
        composer.skipToGroupEnd()
    }
}

@UiComposable
@Composable
@Preview
fun NotificationPermissionDialogPreview(composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(161052709)
    if (composerImpl.shouldExecute(changed and 1, changed != 0)) {
        PreviewThemes.theme(
            384,
            3,
            composerImpl,
            `ComposableSingletons$NotificationPermissionDialogKt`.`lambda$_8576897$app`,
            false
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { recomposer: Composer, _: Int ->
            NotificationPermissionDialogPreview(recomposer, RecomposeScopes.updateChangedFlags(changed or 1))
        }
    }
}

@UiComposable
@Composable
@Preview
fun NotificationPermissionDialogShouldShowRationalePreview(composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-754067202)
    if (composerImpl.shouldExecute(changed and 1, changed != 0)) {
        PreviewThemes.theme(
            384,
            3,
            composerImpl,
            `ComposableSingletons$NotificationPermissionDialogKt`.`lambda$2011074148$app`,
            false
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { recomposer: Composer, _: Int ->
            NotificationPermissionDialogShouldShowRationalePreview(
                recomposer,
                RecomposeScopes.updateChangedFlags(changed or 1)
            )
        }
    }
}
