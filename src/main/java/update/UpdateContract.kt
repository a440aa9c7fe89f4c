package update

import app.config.AppConfig
import app.config.UpdateState
import app.mvi.MviViewModel

/**
 * Type arguments follow MviViewModel's order: effect, then event, then state.
 */
interface UpdateContract :
  MviViewModel<UpdateContract.UpdateEffect, UpdateContract.UpdateEvent, UpdateContract.State> {

  /**
   * Only isLoading lacks a default, so every new State must set it. A missing config or update
   * makes appVersion empty and isDownloadAllowed false.
   */
  data class State(
    val isLoading: Boolean,
    val appConfig: AppConfig? = null,
    val configLoadFailure: Throwable? = null,
    val isDownloading: Boolean = false,

    /**
     * Download
     */
    val isDownloadReadyToInstall: Boolean = false,
    val apkFilePath: String = "",
    val downloadProgress: Float = 0f,
    // download size in bytes
    val downloadSize: Int = 0,
    // how much downloaded
    val downloadedSoFar: Int = 0,
    // set when the download has failed
    val downloadFailedException: Exception? = null,
    /**
     * Update
     */
    val showFileUpdate: UpdateState? = null,
    val showStoreUpdate: UpdateState? = null,
    // just show main activity
    val startMainActivity: Boolean = false,
    // only if update is denied by users
    val updateDenied: Boolean = false,
  ) {
    /**
     * Version of the available update, or an empty string if there is none
     */
    val appVersion: String
      get() = appConfig?.update?.version ?: ""

    /**
     * Whether the update may be downloaded
     */
    val isDownloadAllowed: Boolean
      get() = appConfig?.update?.isDownloadAllowed ?: false
  }

  /**
   * UpdateDownloadProgress counts bytes as Int, so sizes above Int.MAX_VALUE bytes cannot be
   * represented.
   */
  sealed interface UpdateEvent {
    // Idle means nothing special has happened
    object Idle : UpdateEvent

    // show download process
    data class UpdateDownloadProgress(
      val progress: Float,
      val soFarBytes: Int,
      val totalBytes: Int,
    ) : UpdateEvent

    // Update download is finished successfully
    data class ShowUpdateDownloadFinished(
      val filePath: String,
      val changelog: String
    ) : UpdateEvent


    // Update download has failed
    data class UpdateDownloadFailed(val throwable: Throwable?) : UpdateEvent

    object Dismissed : UpdateEvent
  }

  /**
   * Effects carry no data, so each one is a single shared object.
   */
  sealed interface UpdateEffect {
    // show the update in the store
    object ShowStoreUpdate : UpdateEffect

    // the update has been denied
    object ShowUpdateDenied : UpdateEffect

    // do nothing and go to the main activity
    object StartMainActivity : UpdateEffect
  }
}
