/*
 * Base for ApiClientSource implementations, exposing the given client publicly.
 */
package app.push.sync

import com.onesignal.l1_2

abstract class ApiClientHolder(
    val client: l1_2
) : ApiClientSource
