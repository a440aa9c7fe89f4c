package com.melvonex.android.core.utils.exceptions

/** The server sent a watch action type the app does not know; errorMessage is its text, if any. */
class UnknownWatchTypeException(val errorMessage: String? = null) : Exception(errorMessage)
