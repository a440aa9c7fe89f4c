/*
 * Turns throwables into user-facing messages, either as a string resource id or as literal text.
 * toStringResource picks a result by the throwable's type, testing types top to bottom across
 * sign-in, payment, playback, download and network cases; anything unmatched, null included, falls
 * to a generic server-error retry message. toUiText builds on toStringResource and prefers the
 * resource id over the text. For SSL handshake failures it consults DeviceDateValidator, so that
 * an old build combined with a certificate-chain failure is reported as a wrong device date.
 */
package app.core.state

import android.content.Context
import app.boxing.ofInt
import app.boxing.ofString
import app.core.state.signin.LoginRequiredException
import app.core.state.signin.SignInToBookmarkException
import app.core.state.signin.SignInToDownloadException
import app.core.state.signin.SignInToRateException
import com.melvonex.android.core.R
import com.melvonex.android.core.utils.ReadableException
import com.melvonex.android.core.utils.exceptions.ComingSoonMovieNotAvailableException
import com.melvonex.android.core.utils.exceptions.InvalidCredentialsException
import com.melvonex.android.core.utils.exceptions.PaymentException
import com.melvonex.android.core.utils.exceptions.PlaybackForbiddenException
import com.melvonex.android.core.utils.exceptions.PreventedDownloadException
import com.melvonex.android.core.utils.exceptions.UnknownDownloadException
import com.melvonex.android.core.utils.exceptions.UnknownWatchTypeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

class ErrorMessageMapper
    @Inject
    constructor(
        @ApplicationContext private val context: Context?,
        private val deviceDateValidator: DeviceDateValidator,
    ) : ErrorMapper {
        // Throws IllegalArgumentException when the StringResource has neither an id nor text, as
        // the all-null StringResource() would.
        override fun toUiText(throwable: Throwable?): UiText {
            val resource = toStringResource(throwable)
            return when {
                // When both fields are set, the id wins and the text is dropped.
                resource.resource != null -> UiText.ResId(resource.resource)
                resource.text != null -> UiText.Text(text = resource.text)
                else -> throw IllegalArgumentException("failed to convert StringResource to 1 = $resource")
            }
        }

        override fun toStringResource(throwable: Throwable?): StringResource {
            // Branches are tried in order, so a throwable that matches several types gets the
            // first one, and ReadableException is tested before every specific type. Several
            // branches use the exception's own message and fall back to a resource only when that
            // message is null.
            return when (throwable) {
                is ReadableException -> StringResource(text = throwable.readableMessage)
                is SignInToDownloadException ->
                    throwable.errorMessage?.let { it.ofString() }
                        ?: ofInt(R.string.sigin_to_complete_action_download)

                is SignInToBookmarkException -> ofInt(R.string.sigin_to_complete_action_bookmark)
                is SignInToRateException -> ofInt(R.string.sigin_to_complete_action_rate)
                is LoginRequiredException -> ofInt(R.string.login_required)
                is PaymentException -> ofInt(R.string.subscribe_required)
                is UnknownWatchTypeException ->
                    throwable.errorMessage?.let { it.ofString() }
                        ?: ofInt(R.string.server_error_retry)

                is UnknownDownloadException -> ofInt(R.string.download_error_retry)
                is PreventedDownloadException -> throwable.errorMessage.ofString()
                is ComingSoonMovieNotAvailableException ->
                    throwable.msg?.let { it.ofString() }
                        ?: ofInt(R.string.this_movie_not_published_yet)

                is PlaybackForbiddenException ->
                    throwable.message?.let { it.ofString() }
                        ?: ofInt(R.string.connection_timeout_exception)

                is InvalidCredentialsException ->
                    throwable.message?.let { it.ofString() }
                        ?: ofInt(R.string.connection_timeout_exception)

                is InvalidUpdateFileException -> ofInt(R.string.invalid_update_file_try_later)

                // Network exceptions
                is UnknownHostException -> ofInt(R.string.not_connected_to_internet)
                is SocketTimeoutException, is TimeoutException ->
                    ofInt(R.string.connection_timeout_exception)
                is SSLHandshakeException ->
                    if (isDateRelatedSslError(throwable)) {
                        // Reached when the build is over a year old and the message is either
                        // empty or names a certificate-chain failure.
                        ofInt(R.string.device_has_incorrect_date)
                    } else {
                        // An SSL failure with a recent build, or with an unrelated message, is
                        // treated as a server error.
                        ofInt(R.string.server_error_retry)
                    }

                else -> ofInt(R.string.server_error_retry)
            }
        }

        // isBuildOutdated is called with its interface defaults, the current clock and a fixed
        // build time, so its answer depends only on today's date.
        fun isDateRelatedSslError(throwable: SSLHandshakeException): Boolean {
            val message = throwable.message
            // With no message there is nothing to inspect, so build age alone decides; for
            // example, a build 400 days old gives true.
            if (message.isNullOrEmpty()) return deviceDateValidator.isBuildOutdated()
            // With a message, both checks must pass, and the cert check only runs when the build
            // is outdated: a 400-day-old build with "Chain validation failed" gives true, while a
            // 10-day-old one gives false.
            return deviceDateValidator.isBuildOutdated() && isCertError(message)
        }

        // Case-sensitive substring match, so a phrase embedded in a longer message still counts.
        private fun isCertError(message: String) = CERT_ERROR_MESSAGES.any { message.contains(it) }

        companion object {
            /**
             * Phrases searched for in SSL handshake messages; the second is the full text of a
             * missing-trust-anchor error.
             */
            private val CERT_ERROR_MESSAGES =
                listOf(
                    "Chain validation failed",
                    "java.security.cert.CertPathValidatorException: Trust anchor for certification path not found.",
                )
        }
    }
