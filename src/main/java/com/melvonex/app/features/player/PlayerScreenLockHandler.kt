/*
 * Contract for wiring the player's screen lock and unlock actions.
 */
package com.melvonex.app.features.player

interface PlayerScreenLockHandler {
    fun setupLockAction()
    fun setupUnlockAction()
}
