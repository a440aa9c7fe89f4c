/*
 * Pairs a name string with a ClickAction value.
 */
package app.model

import app.content.ClickAction

data class Person(val name: String, val clickAction: ClickAction)
