/*
 * A parcelable Circuit PopResult that carries a SUCCESS or FAILURE status back to the screen below
 * when this one is popped.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.PopResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpResult(val status: Status) : PopResult {
    /**
     * With only two constants, a `when` over Status that covers both needs no else branch.
     */
    enum class Status {
        SUCCESS,
        FAILURE,
    }
}
