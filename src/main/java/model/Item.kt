/*
 * Each implementation decides how its own fields fill the returned Serial.
 */
package model

import app.content.Serial

/** A catalog entry that can carry series info; [asSerial] gives that info as a [Serial]. */
interface Item {
    fun asSerial(): Serial
}
