/*
 * The three states of a cast session, from idle through connecting to connected.
 */
package com.talbevio.smartviewsdk

/** State of the cast session with a Smart View device, as reported to [InteractionListener]s. */
enum class CastState {
    IDLE,
    CONNECTING,
    CONNECTED,
}
