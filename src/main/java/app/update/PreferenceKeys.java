/*
 * Typed keys for entries in an AndroidX DataStore preferences store. Each key is created once as a
 * static constant and exposed through a getter. The key's type (Boolean, String or Integer) fixes
 * the type that reading or writing through it uses. The string passed to the factory is what
 * identifies the stored entry, so changing that string leaves values saved under the old name out
 * of reach of the new key. The class is abstract and has only static members, so it cannot be
 * instantiated directly and serves purely as a holder.
 */
package app.update;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    /**
     * Boolean keys carry no default here; Preferences.get returns null for a key that has never
     * been written, so readers must supply their own fallback.
     */
    private static final Preferences.Key<Boolean> DEBUG_ENABLED_KEY = PreferencesKeys.booleanKey("is_debug_enabled");
    /**
     * String keys such as this one store their value as text. The short stored name is used as it
     * stands and must match exactly wherever the entry is read.
     */
    private static final Preferences.Key<String> AFCN_KEY = PreferencesKeys.stringKey("afcn");
    private static final Preferences.Key<String> LOGIN_URL_KEY = PreferencesKeys.stringKey("login_url");
    private static final Preferences.Key<Boolean> CAST_ENABLED_KEY = PreferencesKeys.booleanKey("is_cast_enabled");
    private static final Preferences.Key<Boolean> EXPLORE_ENABLED_KEY = PreferencesKeys.booleanKey("is_explore_enabled");
    private static final Preferences.Key<Boolean> INTRO_ENABLED_KEY = PreferencesKeys.booleanKey("is_intro_enabled");
    private static final Preferences.Key<Boolean> WISH_LIST_ENABLED_KEY = PreferencesKeys.booleanKey("is_wish_list_enabled");
    private static final Preferences.Key<Boolean> SEARCH_ENABLED_KEY = PreferencesKeys.booleanKey("is_search_enabled");
    private static final Preferences.Key<Boolean> CATEGORY_ENABLED_KEY = PreferencesKeys.booleanKey("is_category_enabled");
    /**
     * This is an Integer key, so writing a value of another type through it will not compile. The
     * key does not restrict the range of values.
     */
    private static final Preferences.Key<Integer> MIN_PAYMENT_LOG_LEVEL_KEY = PreferencesKeys.intKey("min_payment_log_level");
    private static final Preferences.Key<String> TRACKER_AB_TEST_KEY = PreferencesKeys.stringKey("tracker_ab_test");
    private static final Preferences.Key<String> NETWORK_TYPE_KEY = PreferencesKeys.stringKey("network_type");
    private static final Preferences.Key<String> REMOTE_LANGUAGE_KEY = PreferencesKeys.stringKey("key_remote_language");
    private static final Preferences.Key<String> FIREBASE_INSTANCE_ID_KEY = PreferencesKeys.stringKey("firebase_instance_id");
    private static final Preferences.Key<Boolean> DARK_THEME_ENABLED_KEY = PreferencesKeys.booleanKey("is_dark_theme_enabled");
    /**
     * The stored name spells out the full phrase, while the getter uses the camel-case form of
     * that phrase.
     */
    private static final Preferences.Key<Integer> MIN_MOVIE_TO_WATCH_BEFORE_RATE_KEY = PreferencesKeys.intKey("min_movie_to_watch_before_rate");
    private static final Preferences.Key<String> FIREBASE_TOKEN_KEY = PreferencesKeys.stringKey("firebase_token");
    private static final Preferences.Key<Boolean> METRIX_ENABLED_KEY = PreferencesKeys.booleanKey("is_metrix_enabled");
    private static final Preferences.Key<Boolean> BRANCH_ENABLED_KEY = PreferencesKeys.booleanKey("is_branch_enabled");
    private static final Preferences.Key<Boolean> ADJUST_ENABLED_KEY = PreferencesKeys.booleanKey("is_adjust_enabled");
    /**
     * The entry is stored under the exact name "recent_confg_received". Any code that builds this
     * key by hand must use that spelling to reach the same entry.
     */
    private static final Preferences.Key<String> RECENT_CONFIG_RECEIVED_KEY = PreferencesKeys.stringKey("recent_confg_received");

    /**
     * Every getter returns the same static instance on every call, so callers can share and
     * compare keys freely.
     */
    public static final Preferences.Key<String> getAfcnKey() {
        return AFCN_KEY;
    }

    public static final Preferences.Key<String> getFirebaseInstanceIdKey() {
        return FIREBASE_INSTANCE_ID_KEY;
    }

    public static final Preferences.Key<String> getFirebaseTokenKey() {
        return FIREBASE_TOKEN_KEY;
    }

    /**
     * The Boolean getters from here through getWishListEnabledKey appear in alphabetical order,
     * not in the order the constants are declared.
     */
    public static final Preferences.Key<Boolean> getAdjustEnabledKey() {
        return ADJUST_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getBranchEnabledKey() {
        return BRANCH_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getCastEnabledKey() {
        return CAST_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getCategoryEnabledKey() {
        return CATEGORY_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getDarkThemeEnabledKey() {
        return DARK_THEME_ENABLED_KEY;
    }

    /**
     * Returns the Boolean key stored as "is_debug_enabled".
     */
    public static final Preferences.Key<Boolean> getDebugEnabledKey() {
        return DEBUG_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getExploreEnabledKey() {
        return EXPLORE_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getIntroEnabledKey() {
        return INTRO_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getMetrixEnabledKey() {
        return METRIX_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getSearchEnabledKey() {
        return SEARCH_ENABLED_KEY;
    }

    public static final Preferences.Key<Boolean> getWishListEnabledKey() {
        return WISH_LIST_ENABLED_KEY;
    }

    /**
     * This key holds a plain String, and nothing here checks its format.
     */
    public static final Preferences.Key<String> getLoginUrlKey() {
        return LOGIN_URL_KEY;
    }

    public static final Preferences.Key<Integer> getMinMovieToWatchBeforeRateKey() {
        return MIN_MOVIE_TO_WATCH_BEFORE_RATE_KEY;
    }

    /**
     * Returns the Integer key; any meaning of a given level lies with the code that reads it.
     */
    public static final Preferences.Key<Integer> getMinPaymentLogLevelKey() {
        return MIN_PAYMENT_LOG_LEVEL_KEY;
    }

    public static final Preferences.Key<String> getNetworkTypeKey() {
        return NETWORK_TYPE_KEY;
    }

    /**
     * Returns the key with the spelling noted above, so readers and writers go through the same
     * entry.
     */
    public static final Preferences.Key<String> getRecentConfigReceivedKey() {
        return RECENT_CONFIG_RECEIVED_KEY;
    }

    public static final Preferences.Key<String> getRemoteLanguageKey() {
        return REMOTE_LANGUAGE_KEY;
    }

    /**
     * This is the last getter. Each of the 21 constants declared above has exactly one matching
     * getter.
     */
    public static final Preferences.Key<String> getTrackerAbTestKey() {
        return TRACKER_AB_TEST_KEY;
    }
}
