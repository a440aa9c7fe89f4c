/*
 * An argument-free navigation-bar action key, parcelable so it survives state saving as one shared
 * instance.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavBarSettingsScreen : VitrineNavBarActionsScreen
