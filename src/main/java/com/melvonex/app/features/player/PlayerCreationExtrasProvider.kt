package com.melvonex.app.features.player

import androidx.activity.ComponentActivity
import viewmodel.CreationExtras

class PlayerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    // Falls back to the activity's defaults when there is no producer or it yields null.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
