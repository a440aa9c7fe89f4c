/*
 * Version checks for installing: before Android O the install permission counts as granted, and
 * Nougat marks when content URIs are needed.
 */
package update

import android.content.Context
import android.os.Build
import android.os.Build.VERSION_CODES.N
import android.os.Build.VERSION_CODES.O

internal fun Context.canRequestInstall(): Boolean {
    val used = Build.VERSION.SDK_INT >= O
    return !used || packageManager.canRequestPackageInstalls()
}

internal fun isNougatOrLater(): Boolean = Build.VERSION.SDK_INT >= N
