/*
 * App-wide mutable cache folder paths, held as plain strings in one object.
 */
package unnamed

/** The cache folders that AppSetup lays out at start-up. */
object CachePaths {
    var cachePath: String = ""
    var offlineCachePath: String = ""
    var backupCachePath: String = ""
}
