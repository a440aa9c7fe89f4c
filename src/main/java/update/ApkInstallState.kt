/*
 * Steps and outcomes of the in-app APK install, as one flat enum with no data attached.
 */
package update

/** Where the in-app APK install stands: from pending, through the permission and package requests, to the outcome. */
enum class ApkInstallState {
    PENDING,
    INSTALL_PERMISSION_REQUESTED,
    INSTALL_PACKAGE_REQUESTED,
    INSTALL_PERMISSION_NOT_GRANTED,
    USER_DID_NOT_INSTALL,
    FAILED,
}
