/*
 * A parcelable navigation-bar action key without fields; all uses refer to the same object.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavBarUpdateScreen : VitrineNavBarActionsScreen
