/*
 * Converts a subscription state into a status by ordinal position, so it depends on both enums
 * listing their constants in matching order.
 */
package app.subscription.mapper

import app.core.mapper.Mapper
import app.subscription.model.SubscriptionStatus
import app.subscription.state.SubscriptionState
import javax.inject.Inject

class SubscriptionStateMapper @Inject constructor():
    Mapper<SubscriptionState, SubscriptionStatus> {

    override fun mapState(input: SubscriptionState): SubscriptionStatus {
        // An ordinal with no matching status falls back to UNKNOWN.
        return SubscriptionStatus.fromOrdinal(input.ordinal)
    }
}
