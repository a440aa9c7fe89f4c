package app.core.state.signin

/** Rating needs a signed-in user. */
class SignInToRateException : Exception()
