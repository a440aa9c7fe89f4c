/*
 * Runs the live-channels use case with no arguments and returns its channel info.
 */
package com.melvonex.app.commons

fun loadLiveChannelsResponse(model: PlayerViewModel): LiveTvChannelsInfo {
    return model.getLiveChannelsUsecase.execute().c()
}
