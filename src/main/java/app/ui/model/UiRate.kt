/*
 * UI model holding a rating value and whether rating is allowed, defaulting to 0 and false.
 */
package app.ui.model

data class UiRate(val rate: Int = 0, val canRate: Boolean = false)
