/*
 * Keeps one process-wide map of cookie name/value pairs, loaded once from the preference string
 * under "key_cookie" and written back only when save is called. getInstance creates the single
 * instance on first use and merges in any previously saved map. setCookie edits the map in memory
 * only, so changes are lost unless save follows. clearAll works on the platform WebView cookie
 * store and leaves this map untouched.
 */
package app.cookie;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.prefs.PreferenceStore;

import com.melvonex.app.app.App;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsSession {
   public static AnalyticsSession instance;
   // Stored in the saved JSON under the key "a".
   @SerializedName("a")
   public final Map<String, String> cookies = new HashMap();

   public static void clearAll() {
      CookieSyncManager.createInstance(App.Companion.getInstance());
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.removeAllCookie();
      cookieManager.removeSessionCookie();
   }

   public static AnalyticsSession getInstance() {
      if (instance == null) {
         instance = new AnalyticsSession();
         // The whole object is parsed, not just the map, because save writes the object itself
         // with toJson(this).
         AnalyticsSession saved = (AnalyticsSession)(new Gson()).fromJson(PreferenceStore.INSTANCE.getString("key_cookie", ""), AnalyticsSession.class);
         // When parsing yields no object, the instance starts with an empty map.
         if (saved != null) {
            instance.cookies.putAll(saved.cookies);
         }
      }

      return instance;
   }

   public void setCookie(String name, String value) {
      // An empty or null value deletes the entry instead of storing it, so setCookie never stores
      // an empty value.
      if (TextUtils.isEmpty(value)) {
         this.cookies.remove(name);
      } else {
         this.cookies.put(name, value);
      }

   }

   public void save() {
      PreferenceStore.INSTANCE.putString("key_cookie", (new Gson()).toJson(this));
   }
}
