package app.core.state.signin

/** Downloading needs a signed-in user; errorMessage is the server's text, if it sent one. */
class SignInToDownloadException(val errorMessage: String? = null) : Exception(errorMessage)
