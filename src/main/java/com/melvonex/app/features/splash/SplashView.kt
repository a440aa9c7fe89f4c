/*
 * Contract the splash presenter drives: error and offline states, the intro preview or full list,
 * icon bar and splash icon display, and navigation to main when there are no intro items to show.
 */
package com.melvonex.app.features.splash

import com.melvonex.app.intro.models.IntroWrapper
import app.core.state.StringResource
import app.pages.PageStateListener

interface SplashView : PageStateListener {

    fun showError(errorMsg: StringResource)

    fun showNoInternet()

    fun showIntro(firstIntro: IntroWrapper)

    fun showIntroItems(introItems: ArrayList<IntroWrapper>)

    fun showException(throwable: Throwable?)

    fun hideLoader()

    fun navigateToMain()

    fun showIconBar(iconsUrl: List<String?>)

    fun showSplashIcon(splashIconUrl: String)

    fun showDefaultSplashIcon()

}
