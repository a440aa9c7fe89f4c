/*
 * Circuit screen key for categories, carrying an appLogoId integer.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesScreen(val appLogoId: Int) : Screen
