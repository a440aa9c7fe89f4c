/*
 * Installs a downloaded APK and tracks progress in one StateFlow of UpdateInstaller.State that
 * callers observe. install hands the file to the system package installer, and
 * openUnknownSourcesSettings sends the user to allow installs from this app; each records in the
 * state which screen it opened. As a lifecycle observer, onResume reads that record when the user
 * returns and then retries the install, reopens settings for a forced update, or notes that the
 * permission or the install did not happen. onResume does nothing until a file path has been set
 * through setApkFilePath or install.
 */
package update

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

class ApkInstaller(
    private val context: Context,
) : UpdateInstaller, DefaultLifecycleObserver {
    /**
     * Starts as PENDING with an empty path, and onResume treats an empty path as nothing to
     * resume.
     */
    private val state = MutableStateFlow(UpdateInstaller.State(apkInstallState = ApkInstallState.PENDING))

    private val currentFilePath: String
        get() = state.value.apkFilePath

    private val isForced: Boolean
        get() = state.value.isForcedUpdate

    override fun setForcedUpdate(isForced: Boolean) {
        state.update { oldState ->
            oldState.copy(
                isForcedUpdate = isForced,
            )
        }
    }

    override fun setApkFilePath(apkFilePath: String) {
        state.update { oldState ->
            oldState.copy(
                apkFilePath = apkFilePath,
            )
        }
    }

    override fun getState(): StateFlow<UpdateInstaller.State> = state.asStateFlow()

    fun canInstallPackages(): Boolean = context.canRequestInstall()

    fun install(filePath: String) {
        state.update { oldState ->
            oldState.copy(
                apkFilePath = filePath,
            )
        }

        val file = File(filePath)
        Logger.debug(
            "install(), fileapkPathPath:[%s].exists():[%b]",
            filePath,
            file.exists(),
        )
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val packageName: String = context.packageName
            // getUriForFile needs a FileProvider registered under this authority, the package name
            // plus .provider; if it throws, the catch records FAILED with the exception.
            val provider = "$packageName.provider"
            val uri =
                if (isNougatOrLater()) {
                    // From Nougat on, a content URI with a read grant is used, because plain file
                    // URIs can't be passed to other apps there.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    FileProvider.getUriForFile(context, provider, file)
                } else {
                    file.toUri()
                }

            // NEW_TASK is needed because the context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // The state is set before startActivity, so onResume sees INSTALL_PACKAGE_REQUESTED
            // when the user comes back; if startActivity throws, the catch replaces it with
            // FAILED.
            state.update { oldState ->
                oldState.copy(
                    apkInstallState = ApkInstallState.INSTALL_PACKAGE_REQUESTED,
                )
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e, " while installing apk")
            state.update { oldState ->
                oldState.copy(
                    apkInstallState = ApkInstallState.FAILED,
                    apkInstallException = e,
                )
            }
        }
    }

    /**
     * Opens the system screen where installing from this app can be allowed.
     */
    fun openUnknownSourcesSettings() {
        context.startActivity(
            Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                "package:${context.packageName}".toUri(),
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        state.update { oldState ->
            oldState.copy(
                apkInstallState = ApkInstallState.INSTALL_PERMISSION_REQUESTED,
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val installState = state.value.apkInstallState
        Logger.debug(
            "onResume(), filePath[%s], apkInstallState=[%s]",
            currentFilePath,
            installState,
        )

        // With no path there is no file to retry, so the state is left unchanged.
        if (currentFilePath.isEmpty()) return
        when (installState) {
            ApkInstallState.INSTALL_PERMISSION_REQUESTED -> {
                // Example: for a forced update where permission is still denied on return,
                // settings open again and the state stays INSTALL_PERMISSION_REQUESTED, so the
                // next resume checks again.
                if (canInstallPackages()) {
                    install(currentFilePath)
                } else if (isForced) {
                    openUnknownSourcesSettings()
                } else {
                    state.update { oldState ->
                        oldState.copy(
                            apkInstallState = ApkInstallState.INSTALL_PERMISSION_NOT_GRANTED,
                        )
                    }
                }
            }
            ApkInstallState.INSTALL_PACKAGE_REQUESTED -> {
                // user came back without installing the package
                state.update { oldState ->
                    oldState.copy(
                        apkInstallState = ApkInstallState.USER_DID_NOT_INSTALL,
                    )
                }
            }
            else -> {
            }
        }
    }
}
