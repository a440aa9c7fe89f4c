/*
 * Another view with no members, limited to the page-state listener contract.
 */
package views

import app.pages.PageStateListener

interface PlainView : PageStateListener {
}
