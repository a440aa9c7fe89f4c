/*
 * A parcelable, field-less navigation-bar action key whose single object instance is the only
 * value.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavBarSearchScreen : VitrineNavBarActionsScreen
