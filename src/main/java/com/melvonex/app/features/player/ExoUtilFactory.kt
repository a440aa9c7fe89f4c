/*
 * Exposes the injected ExoUtil instance to whoever injects this factory.
 */
package com.melvonex.app.features.player

import javax.inject.Inject

class ExoUtilFactory @Inject constructor(val exoUtil: ExoUtil)
