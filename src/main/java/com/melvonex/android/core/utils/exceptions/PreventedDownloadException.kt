package com.melvonex.android.core.utils.exceptions

/** The server does not allow this download; errorMessage says why. */
class PreventedDownloadException(val errorMessage: String) : Exception(errorMessage)
