/*
 * A navigation-bar action key with no arguments; being a data object, any two references are
 * equal.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavBarProfileScreen : VitrineNavBarActionsScreen
