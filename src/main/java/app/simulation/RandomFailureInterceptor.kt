package app.simulation

import javax.inject.Inject

/** The random-failure simulator the debug OkHttpClient is given; that client does not add it. */
class RandomFailureInterceptor @Inject constructor()
