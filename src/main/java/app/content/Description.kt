/*
 * Wraps a private description string as a Playable, adding no members.
 */
package app.content

import model.Playable

class Description(
    private val desc: String
) : Playable
