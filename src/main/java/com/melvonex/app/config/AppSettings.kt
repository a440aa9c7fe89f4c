/*
 * Holds app-wide settings as a single KotprefModel object, so each property reads and writes its
 * own persisted preference key on access. Most entries are plain booleans, ints or strings with
 * fixed defaults. Two entries store whole objects through GsonPrefDelegate, and one stores a
 * string set. Callers read and assign the properties directly, with no load or save step.
 */
package com.melvonex.app.config

import androidx.annotation.Keep
import com.melvonex.app.models.entities.CheckUpdateResponse
import com.melvonex.app.models.entities.IconsList
import com.chibatching.kotpref.KotprefModel
import com.google.gson.reflect.TypeToken
import com.talbevio.network.features.logging.LogLevel
import flags.FeatureFlags
import gsonpref.GsonPrefDelegate
import java.util.TreeSet

/**
 * App Configuration file
 */
@Keep
object AppSettings : KotprefModel() {
    var isIntroShown by booleanPref(false)
    var isCastEnabled by booleanPref(false)
    var isExploreEnabled by booleanPref(false)
    var isWishListEnabled by booleanPref(true)
    var searchEnabled by booleanPref(true)
    var categoryEnable by booleanPref(true)
    var showNewOneUi by booleanPref(true)
    var minPaymentLogLevel by intPref(LogLevel.DEBUG.levelConstant)
    var afcn by nullableStringPref()
    var trackerAbTest by nullableStringPref()
    var loginUrl by nullableStringPref()
    var networkType by stringPref()
    var firebaseInstanceId by stringPref()
    /**
     * The default is the inverse of FeatureFlags.lightThemeByDefault, so a build with light theme
     * by default starts with dark theme off.
     */
    var isDarkThemeEnabled by booleanPref(!FeatureFlags.lightThemeByDefault)
    var minMovieToWatchBeforeRate by intPref(0)
    var firebaseToken by stringPref()
    /**
     * The anonymous TypeToken keeps the full CheckUpdateResponse type at runtime, so Gson can
     * rebuild the stored object.
     */
    var appConfigApiResponse by GsonPrefDelegate<CheckUpdateResponse>(
        object : TypeToken<CheckUpdateResponse>() {}.type,
        null,
        null,
        commitAllPropertiesByDefault,
    )
    /**
     * A TreeSet keeps the default set sorted. The property is read-only, so callers change the
     * set's contents rather than replace it.
     */
    val webEngageEvents by stringSetPref { TreeSet() }
    var isWebEngageEnabled by booleanPref(false)
    var isDebugEnabled by booleanPref(false)
    /**
     * commitByDefault = true makes Kotpref write this key synchronously with commit instead of
     * apply.
     */
    var debugEndpoint by stringPref(commitByDefault = true)
    var iconsList by GsonPrefDelegate<IconsList>(
        object : TypeToken<IconsList>() {}.type,
        null,
        null,
        commitAllPropertiesByDefault,
    )
}
