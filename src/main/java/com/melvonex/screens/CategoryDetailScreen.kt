/*
 * Circuit screen key parameterized by a tag id and a title.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDetailScreen(val tagId: String, val title: String) : Screen
