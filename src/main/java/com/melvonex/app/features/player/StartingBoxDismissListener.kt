/*
 * Reports the starting box as dismissed to the view model and ignores the LinkType argument,
 * whether or not it is null.
 */
package com.melvonex.app.features.player

import com.melvonex.app.features.vitrine.models.LinkType

internal class StartingBoxDismissListener(private val activity: PlayerActivity) :
    (LinkType?) -> Unit {
    override fun invoke(linkType: LinkType?) {
        activity.playerViewModel.onStartingBoxDismissed()
    }
}
