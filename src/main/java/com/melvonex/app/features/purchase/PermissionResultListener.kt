/*
 * Contract through which an activity forwards its permission and activity results to another
 * object. The permission callback receives only the grant results, without the permission names,
 * so implementations must tell requests apart by requestCode alone.
 */
package com.melvonex.app.features.purchase

import android.content.Intent

interface PermissionResultListener {
    /**
     * Activity's onRequestPermissionsResult method emitted permission or denied permission
     *
     * @param requestCode  the request code that passed to required permission from user
     * @param grantResults the result of user's action
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray)

    /**
     * Activity's onActivityResult method called with the result
     *
     * @param requestCode the request code of the started activity
     * @param resultCode  the result of user's action
     * @param data        Intent data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
