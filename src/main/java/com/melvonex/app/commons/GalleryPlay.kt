/*
 * Passes the file id and name to the view model, which builds and returns the offline gallery
 * playback data source.
 */
package com.melvonex.app.commons

import com.melvonex.app.models.entities.PlayerDataSource

fun galleryPlay(model: PlayerViewModel, fileId: String, fileName: String): PlayerDataSource {
    return model.prepareOfflineGalleryPlay(fileId = fileId, fileName = fileName)
}
