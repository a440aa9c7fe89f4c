/*
 * A null result leaves the caller nothing to launch. The view and the name used for the shared
 * element transition may both be null.
 */
package handler

import android.content.Intent
import android.view.View
import app.content.ClickAction

/**
 * Carries out what a tapped item asks for; an Intent is returned when the caller has to launch it.
 */
interface ClickActionHandler {
    fun onClicked(clickAction: ClickAction, sharedElementView: View?, sharedElementName: String?): Intent?
}
