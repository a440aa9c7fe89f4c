/*
 * Decides whether debug features are on. Forced debug is fixed to off, so the result comes from
 * ToastHelper.isDebugAllowed for the current username, evaluated again on every read.
 */
package debug.eligibility

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import toast.ToastHelper
import com.melvonex.app.features.auth.UserManager
import debug.DebugEligibility
import javax.inject.Inject

class DebugEligibilityChecker @Inject constructor(
    @param:ApplicationContext
    private val context: Context,
) : DebugEligibility {

	override val isEnabled: Boolean
		get() = isForcedDebug || isUserDebugEnabled

	val isForcedDebug: Boolean
		get() = false

	val isUserDebugEnabled: Boolean
		get() {
			// The username may be null and is passed on as it is.
			val sessionUsername: String? = UserManager.username
			return ToastHelper.isDebugAllowed(context, sessionUsername)
		}
}
