package login

/** The server refused a Google sign-in: its message and the relative link that lets the user act on it. */
class GoogleLoginException(val errorMessage: String?, val reactLink: String?) : Exception(errorMessage)
