package app.core.state.signin

/** Bookmarking needs a signed-in user. */
class SignInToBookmarkException : Exception()
