package app.init

import android.app.Application
import app.device.LanguageManager
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.calligraphy3.R
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject
import startup.AppInitializer

class CalligraphyInitializer @Inject constructor() : AppInitializer {
    /**
     * Installs ViewPump globally, so it must run before views are inflated. The default font path
     * is taken from LanguageManager.getFontPath for this application.
     */
    override fun initialize(application: Application) {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(LanguageManager.getFontPath(application))
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }
}
