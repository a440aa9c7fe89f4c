/*
 * Looks up a stored download by episode uid; a null lookup result stays null through the nullable
 * cast.
 */
package com.melvonex.app.commons

import app.download.DownloadItem

fun getNextEpisodeFromDb(model: PlayerViewModel, nextEpisodeUid: String): DownloadItem? {
    return model.getMovieByUidFromDb.a(nextEpisodeUid)?.c() as DownloadItem?
}
