package app.simulation

import javax.inject.Inject

/** The request-delay simulator the debug OkHttpClient is given; that client does not add it. */
class DelayInterceptor @Inject constructor()
