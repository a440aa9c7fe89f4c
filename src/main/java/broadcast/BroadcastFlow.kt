/*
 * Turns a BroadcastReceiver into a cold Flow, so each collector registers its own receiver and
 * unregisters it when collection stops.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The broadcasts matching [filter], received while the flow is collected.
 */
fun broadcastFlow(context: Context, filter: IntentFilter): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // trySend does not suspend the receiver callback, so an intent is dropped if the
            // channel buffer is full.
            trySend(intent)
        }
    }
    context.registerReceiver(receiver, filter)
    awaitClose { context.unregisterReceiver(receiver) }
}
