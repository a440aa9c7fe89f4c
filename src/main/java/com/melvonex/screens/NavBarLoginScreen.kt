/*
 * An argument-free, parcelable navigation-bar action key; as a data object, every use compares
 * equal.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavBarLoginScreen : VitrineNavBarActionsScreen
