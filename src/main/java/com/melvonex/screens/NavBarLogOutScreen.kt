/*
 * A parcelable navigation-bar action key that carries a url, so screens with different urls
 * compare unequal.
 */
package com.melvonex.screens

import kotlinx.parcelize.Parcelize

@Parcelize
data class NavBarLogOutScreen(val url: String) : VitrineNavBarActionsScreen
