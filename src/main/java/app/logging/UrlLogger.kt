/*
 * Contract for recording a URL, one string per call.
 */
package app.logging

interface UrlLogger {
    fun log(url: String)
}
