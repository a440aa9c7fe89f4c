/*
 * The two states of the TV-side video player: connected or disconnected.
 */
package com.talbevio.smartviewsdk

/** Whether the TV-side video player is connected, as reported to [InteractionListener]s. */
enum class ConnectState {
    CONNECTED,
    DISCONNECTED,
}
