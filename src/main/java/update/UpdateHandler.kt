package update

/**
 * Adds a suspending update check, so it must be called from a coroutine.
 */
interface UpdateHandler : UpdateContract {
  /**
   * Checks whether an app update is available
   */
  suspend fun checkForUpdate()
}
