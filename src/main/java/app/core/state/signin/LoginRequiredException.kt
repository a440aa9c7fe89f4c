package app.core.state.signin

/** The action needs a signed-in user. */
class LoginRequiredException : Exception()
