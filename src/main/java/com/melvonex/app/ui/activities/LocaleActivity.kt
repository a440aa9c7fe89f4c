/*
 * Base AppCompat activity that routes locale handling through LanguageManager. The base context is
 * given to the helper and wrapped by ViewPump, and every getResources call goes through the
 * helper. restartActivity runs before super.onCreate, and the locale is refreshed on each resume.
 */
package com.melvonex.app.ui.activities

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.device.LanguageManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class LocaleActivity : AppCompatActivity() {
    /**
     * Built during field initialisation, so it exists before attachBaseContext is called.
     */
    val localeHelper = LanguageManager(this)

    override fun attachBaseContext(newBase: Context) {
        localeHelper.attachBaseContext(newBase)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun getResources(): Resources {
        return localeHelper.getLocalizedResources(super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localeHelper.restartActivity()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        localeHelper.refreshLocale()
    }
}
