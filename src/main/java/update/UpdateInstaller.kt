/*
 * An installer exposes its progress as a single StateFlow of State; the path defaults to empty,
 * the forced flag to false and the exception to null.
 */
package update

import kotlinx.coroutines.flow.StateFlow

interface UpdateInstaller {
    fun setForcedUpdate(isForced: Boolean)

    fun setApkFilePath(apkFilePath: String)

    fun getState(): StateFlow<State>

    data class State(
        val apkInstallState: ApkInstallState,
        val apkFilePath: String = "",
        val isForcedUpdate: Boolean = false,
        val apkInstallException: Exception? = null,
    )
}
