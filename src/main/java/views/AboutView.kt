/*
 * Page-state listener that can also display an about-info text.
 */
package views

import app.pages.PageStateListener

interface AboutView : PageStateListener {
    fun showAboutInfo(aboutInfo: String)
}
