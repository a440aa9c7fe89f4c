/*
 * A parcelable navigation-bar action key with no fields, kept as one shared object instance.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavBarParentalControlScreen : VitrineNavBarActionsScreen
