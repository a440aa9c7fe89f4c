/*
 * Reports each stage of a subtitle download: downloading, downloaded, error, cancelled and retry.
 * Every callback receives the SubtitleDownloadArg that the stage applies to.
 */
package views

import com.melvonex.app.commons.SubtitleDownloadArg
import app.core.state.StringResource

interface SubtitleDownloadView : BaseView {
    fun showSubtitleDownloading(subtitleDownloadArg: SubtitleDownloadArg)
    fun showSubtitleDownloaded(subtitleDownloadArg: SubtitleDownloadArg)
    fun showSubtitleError(error: StringResource, subtitleDownloadArg: SubtitleDownloadArg)
    fun showSubtitleCancelled(subtitleDownloadArg: SubtitleDownloadArg)
    fun showSubtitleRetry(subtitleDownloadArg: SubtitleDownloadArg)
}
