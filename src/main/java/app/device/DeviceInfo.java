/*
 * Gathers device, app and display facts and turns them into a user-agent string the app reports
 * about itself, plus helpers for storage folders, free space, network state and installed
 * packages. A static block fills the public screen fields once when the class loads. The private
 * constructor is reached only through getInstance. It reads package info, the stored device ID,
 * display metrics and size resources, and builds the user agent last, because that step reads the
 * tablet flags, size code and diagonal it has just set. refreshUserAgent rebuilds the strings
 * after inputs such as the referrer change, and most lookups catch their exceptions and fall back
 * to a default instead of failing.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.melvonex.app.R;
import com.melvonex.app.app.App;
import com.melvonex.app.features.auth.UserManager;
import com.onesignal.OneSignal;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import flags.FeatureFlags;
import logging.Logger;
import useragent.FieldsProvider;
import useragent.FieldsWriter;

/**
 * Holds a single instance created on the first getInstance call; its final fields are fixed from
 * then on, while the two user-agent strings can be rebuilt.
 */
public class DeviceInfo {
    /**
     * Ordinals 0 to 3 are indexed by the device_size integer resource, so the order of these
     * constants must match the values that resource holds.
     */
    public enum ScreenSize {
        SMALL,
        NORMAL,
        LARGE,
        XLARGE
    }

    /**
     * Public screen facts filled once by the static block; density also feeds the ds field of the
     * user agent.
     */
    public static float density = 1;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int navigationBarHeight = 0;
    public static int statusBarHeight = 0;
    public static int navigationBarWidth = 0;

    /**
     * Set on the first getInstance call and never cleared, so every later caller shares the same
     * object.
     */
    private static DeviceInfo instance = null;
    /**
     * Non-empty string values of the JSON user agent, each followed by a slash; stays null if the
     * JSON step throws before it is built.
     */
    private String slashedUserAgent;
    /**
     * Physical screen diagonal in inches, worked out from pixel sizes and dpi, and sent as the si
     * field.
     */
    final double diagonalInches;
    private final boolean tablet;
    private final boolean largeTablet;
    /**
     * One letter, s, m, l or x, from the ScreenSize resource, appended after the device type in
     * the dt field.
     */
    private String screenSizeCode;
    /**
     * Density snapped down to 2, 1.5, 1 or 0.75, with anything under 0.75 mapped back to 1.
     */
    private final float scaleFactor;
    private String deviceId = null;
    private final int densityDpi;
    private int versionCode = 0;
    private String userAgent;
    private String versionName = "";
    /**
     * Empty until setReferrer is called, so a user agent built before that sends an empty ref
     * field.
     */
    private String referrer = "";
    private String uaSuffix = "";

    static {

        // Runs once at class load, so the App instance must exist before DeviceInfo is first
        // touched; these pixel sizes are the ones at that moment and this class never updates
        // them.
        DeviceInfo.density = App.Companion.getInstance().getResources().getDisplayMetrics().density;
        DeviceInfo.screenWidth = App.Companion.getInstance().getResources().getDisplayMetrics().widthPixels;
        DeviceInfo.screenHeight = App.Companion.getInstance().getResources().getDisplayMetrics().heightPixels;

        Resources res = App.Companion.getInstance().getResources();

        // getIdentifier returns 0 when the platform defines no such dimen, and the guard then
        // keeps the field at 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            DeviceInfo.navigationBarHeight = res.getDimensionPixelSize(resourceId);
        }

        resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            DeviceInfo.statusBarHeight = res.getDimensionPixelSize(resourceId);
        }

        resourceId = res.getIdentifier("navigation_bar_width", "dimen", "android");
        if (resourceId > 0) {
            DeviceInfo.navigationBarWidth = res.getDimensionPixelSize(resourceId);
        }
    }

    private DeviceInfo() {

        Context context = App.Companion.getInstance();
        // populate attributes with meta info
        loadPackageInfo();

        // get device UUID
        setDeviceId(getDeviceUuid());

        // Metrics come from the default display, separate from the resource metrics the static
        // block read.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);

        densityDpi = dm.densityDpi;
        // Worked example: 1080x1920 px at 441 dpi on both axes gives 2.449 and 4.354 inches, so
        // the diagonal is about 4.995.
        double wi = dm.widthPixels / dm.xdpi;
        double hi = dm.heightPixels / dm.ydpi;
        diagonalInches = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));

        tablet = context.getResources().getBoolean(R.bool.is_tablet);
        largeTablet = context.getResources().getBoolean(R.bool.is_large_tablet);
        // The resource value is used as an ordinal, so it must lie in 0..3; a value of 2 selects
        // LARGE and the code l.
        ScreenSize size = ScreenSize.values()[context.getResources().getInteger(R.integer.device_size)];
        switch (size) {
            case SMALL:
                screenSizeCode = "s";
                break;
            case NORMAL:
                screenSizeCode = "m";
                break;
            case LARGE:
                screenSizeCode = "l";
                break;
            case XLARGE:
                screenSizeCode = "x";
                break;

        }
        // Example: density 2.625 gives 2.0, 1.3 gives 1.0, and 0.5 falls through to the last
        // branch and also gives 1.0.
        float deviceDensity = context.getResources().getDisplayMetrics().density;
        if (deviceDensity >= 2.0f) {
            scaleFactor = 2.0f;
        } else if (deviceDensity >= 1.5) {
            scaleFactor = 1.5f;
        } else if (deviceDensity >= 1.0f) {
            scaleFactor = 1.0f;
        } else if (deviceDensity >= 0.75) {
            scaleFactor = 0.75f;
        } else {
            scaleFactor = 1.0f;
        }


        buildUserAgent();
    }

    /**
     * Copies version name and code into the fields; a missing package leaves code 0 and the empty
     * name, and a null versionName is turned into the empty string.
     */
    private void loadPackageInfo() {
        Context context = App.Companion.getInstance();
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                versionName = pi.versionName;
                versionCode = pi.versionCode;
                if (versionName == null) {
                    versionName = "";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    /**
     * Builds the JSON user agent and its slashed form, and also hands the JSON text to App; if
     * anything in the JSON step throws, it falls back to a pipe-separated string and the slashed
     * form keeps its previous value.
     */
    private void buildUserAgent() {
        Context context = App.Companion.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Pipes become dollar signs so these build values cannot add extra separators to the
        // pipe-separated fallback string.
        String deviceModel = Build.DISPLAY.replace('|', '$');
        String deviceBrand = Build.DEVICE.replace('|', '$');
        String manufacturer = Build.MANUFACTURER.replace('|', '$');
        String product = Build.PRODUCT.replace('|', '$');
        String model = Build.MODEL.replace('|', '$');
        String deviceType = isTablet() ? (isLargeTablet() ? "large_tablet" : "tablet") : "phone";

        // Read only by the fallback format below; the JSON path takes its afcn value from App
        // instead.
        final String afcn = context.getSharedPreferences("saba_pref", Context.MODE_PRIVATE)
                .getString("afcn", "");
        // Whether this vendor file exists decides the fallback suffix: H when it is present,
        // otherwise the flavor code.
        final boolean isHuawei = new File("/vendor/etc/huawei/forsitv").exists();

        {
            // The writer puts its fields into the object first, so any later put with the same key
            // replaces that value.
            FieldsWriter fieldsWriter = new FieldsWriter(new FieldsProvider(App.Companion.getInstance()));
            JSONObject jsonObject = new JSONObject();
            try {
                fieldsWriter.writeTo(jsonObject);

                jsonObject.put("an", getAppName());
                jsonObject.put("vc", getVersionCode(context));
                jsonObject.put("vn", getVersionName(context));

                jsonObject.put("afcn", App.Companion.getInstance().getStoredServer());
                jsonObject.put("CAB", encodeUrl(App.Companion.getInstance().getSavedInstanceId()));

                jsonObject.put("sdk", Build.VERSION.SDK_INT);
                jsonObject.put("ds", density);
                // Sent as width X height, for example 1080X1920.
                jsonObject.put("sz", dm.widthPixels + "X" + dm.heightPixels);

                jsonObject.put("loc", LanguageManager.LanguageStore.getLocale(App.Companion.getInstance()));

                // Device type and size letter joined by an asterisk, such as tablet*l or phone*m.
                jsonObject.put("dt", deviceType + "*" + screenSizeCode);

                // Build values are joined by asterisks and then URL-encoded as UTF-8; the checked
                // encoding exception this can throw ends in the fallback branch.
                jsonObject.put("di",
                        URLEncoder.encode(String.format("%s*%s*%s*%s*%s", manufacturer,
                                model, product, deviceBrand, deviceModel), "UTF-8"));

                jsonObject.put("s", App.Companion.getInstance().getFlavorCode());
                jsonObject.put("si", diagonalInches);
                jsonObject.put("camp", encodeUrl(App.Companion.getInstance().getBrandName()));
                jsonObject.put("oui", UserManager.INSTANCE.getUserId());
                jsonObject.put("ref", referrer);
                jsonObject.put("ir", encodeUrl(App.Companion.getInstance().getGsonJson()));
                jsonObject.put("sref", App.Companion.getInstance().getPrefs().getString("sref", ""));
                jsonObject.put("pkg", App.Companion.getInstance().getBrandPackage());
                jsonObject.put("id", App.Companion.getInstance().getDeviceId());
                jsonObject.put("fid", OneSignal.getDeviceState().getUserId());
                jsonObject.put("fiid", App.Companion.getInstance().getInstanceId());

                // The JSON text becomes the main user agent and is also stored on App, where other
                // code can read it.
                userAgent = jsonObject.toString();
                App.Companion.getInstance().setUserAgent(userAgent);

                // Example: values an=Foo, vc=12 and an empty ref give Foo/12/, because empty
                // values are skipped, every kept value ends with a slash, and getString returns
                // numbers as text.
                StringBuilder slashed = new StringBuilder();
                Iterator<String> keys = jsonObject.keys();
                String key;
                String val;
                while (keys.hasNext()) {
                    key = keys.next();
                    try {
                        val = jsonObject.getString(key);
                        if (!TextUtils.isEmpty(val)) {
                            slashed.append(val).append("/");
                        }
                    } catch (JSONException ignored) {
                        Logger.Companion.d("while adding json slashed");
                    }
                }
                slashedUserAgent = slashed.toString();


            } catch (Exception excp) {
                excp.printStackTrace();
                // Fallback: the same facts in a fixed pipe-separated order, with the language code
                // taken from the default locale, then H or the flavor code appended with no
                // separator.
                userAgent = String.format(Locale.US, "%s|Android|%s|%s|%s|%s|%s|%sX%s|%s|%s*%s|%s*%s*%s*%s*%s|%s|%s",
                        getAppName(),
                        getVersionCode(context),
                        getVersionName(context),
                        afcn,
                        Build.VERSION.SDK_INT,
                        density,
                        dm.widthPixels,
                        dm.heightPixels,
                        Locale.getDefault().getLanguage().toLowerCase(),
                        deviceType,
                        screenSizeCode,
                        manufacturer,
                        model,
                        product,
                        deviceBrand,
                        deviceModel,
                        diagonalInches,
                        uaSuffix)
                        + (isHuawei ? "H" : App.Companion.getInstance().getFlavorCode());
            }
            Logger.Companion.d("Built UA as:[%s]", userAgent);
            Logger.Companion.d("Built slashed-UA as:[%s]", slashedUserAgent);
        }
    }

    private String getAppName() {
        return App.Companion.getInstance().getAppLabel();
    }

    /**
     * Creates the singleton on the first call, which runs the constructor's display, package and
     * user-agent work once; later calls return the same object.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Reads the code afresh from the package manager each time, giving 0 if the package is not
     * found.
     */
    public static int getVersionCode(Context ctx) {
        int code = 0;
        try {
            code = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return code;
    }

    /**
     * Starts from unknown, which is kept only when the package lookup throws
     * NameNotFoundException.
     */
    private static String getVersionName(Context ctx) {
        String versionName = "unknown";
        try {
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Any exception thrown by the encoder yields an empty string, so a field that fails to encode
     * is sent empty rather than aborting the build.
     */
    private String encodeUrl(String stringToEncode) {
        try {
            return URLEncoder.encode(stringToEncode);
        } catch (Exception ex) {
            return "";
        }
    }

    public static boolean isSdkAtLeast(int sdkLevel) {
        return Build.VERSION.SDK_INT >= sdkLevel;
    }


    /**
     * Checks a fixed store package name through isPackageInstalled.
     */
    public static boolean isBazaarInstalled() {
        return isPackageInstalled("com.farsitel.bazaar");
    }

    public static boolean isGooglePlayInstalled() {
        return isPackageInstalled("com.android.vending");
    }

    /**
     * These three build checks only return static flags from FeatureFlags; they do not inspect the
     * device.
     */
    public static boolean isPrimaryBuild() {
        return FeatureFlags.primaryBuild;
    }

    public static boolean isSecondaryBuild() {
        return FeatureFlags.secondaryBuild;
    }

    public static boolean isTertiaryBuild() {
        return FeatureFlags.tertiaryBuild;
    }

    /**
     * True when the package manager knows the name; NameNotFoundException gives false, and other
     * exceptions propagate.
     */
    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = App.Companion.getInstance().getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Commits the value synchronously under sref and keeps it for the ref field; neither reaches
     * the current user agent until refreshUserAgent rebuilds it.
     */
    public DeviceInfo setReferrer(String referrer) {
        App.Companion.getInstance().getPrefs().edit().putString("sref", referrer).commit();
        this.referrer = referrer;
        return this; // for chain
    }

    /**
     * Synchronized so two first calls cannot each generate and store a different ID; the ID is
     * made once, cut to at most 31 characters, committed under DVUD, and returned unchanged on
     * every later call.
     */
    public static synchronized String getDeviceUuid() {
        Context ctx = App.Companion.getInstance();
        SharedPreferences sp = App.Companion.getInstance().getPrefs();
        String currentId = sp.getString("DVUD", null);

        if (currentId != null) {
            // We pre-generated it, nothing to do
            return currentId;
        }


        if (currentId == null) {

            UUID uuid = UUID.randomUUID();
            currentId = ByteEncoder.encode(FormatUtils.INSTANCE.uuidToBytes(uuid), false);

            if (currentId.length() > 31) {
                currentId = currentId.substring(0, 31);
            }

            SharedPreferences.Editor ed = sp.edit();
            ed.putString("DVUD", currentId);
            ed.commit();
        }

        return currentId;
    }

    /**
     * Returns the internal files directory plus subDir, created if absent. When forceInternal is
     * false and external storage is mounted, it instead creates and returns the app-specific
     * external files directory plus subDir. An empty or null subDir means the base directory
     * itself.
     */
    public File getStorageDir(String subDir, boolean forceInternal) {
        String relPath = TextUtils.isEmpty(subDir) ? "" : "/" + subDir;
        File storageDir = null;
        Context ctx = App.Companion.getInstance();
        File fileObj;
        fileObj = new File(ctx.getFilesDir().getPath() + relPath);
        storageDir = fileObj; // 1st default

        Logger.Companion.d("internal:[%s]", fileObj);
        if (!fileObj.exists()) {
            fileObj.mkdirs();
        }

        // The do-while(false) acts as a block that break can leave early; its body runs once.
        do {
            if (forceInternal)
                break; // internal storage requested
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                break; // no external storage

            fileObj = new File(ctx.getExternalFilesDir(null) + relPath);
            Logger.Companion.d("externalFilesDir:[%s]", fileObj);
            if (!fileObj.exists()) {
                fileObj.mkdirs();
            }
            storageDir = fileObj; // 2nd default
            break;

        } while (false);

        return storageDir;
    }

    /**
     * Makes the same choice as getStorageDir, but the external branch uses a folder named after
     * the app label under the external storage root instead of the app-specific directory.
     */
    public File getPublicStorageDir(String subDir, boolean forceInternal) {

        String relPath = TextUtils.isEmpty(subDir) ? "" : "/" + subDir;
        File storageDir = null;
        Context ctx = App.Companion.getInstance();
        File fileObj;
        fileObj = new File(ctx.getFilesDir().getPath() + relPath);
        storageDir = fileObj; // 1st default

        Logger.Companion.d("internal:[%s]", fileObj);
        if (!fileObj.exists()) {
            fileObj.mkdirs();
        }

        do {
            if (forceInternal)
                break; // internal storage requested
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                break; // no external storage

            fileObj = new File(Environment.getExternalStorageDirectory()

                    , getAppName() + relPath);
            Logger.Companion.d("externalFilesDir:[%s]", fileObj);
            if (!fileObj.exists()) {
                fileObj.mkdirs();
            }
            storageDir = fileObj; // 2nd default
            break;

        } while (false);

        return storageDir;
    }

    /**
     * Free bytes on external storage when it is mounted, otherwise on the data partition, less a
     * 5,000,000-byte margin. Example: 10,000 free blocks of 4096 bytes give 40,960,000 minus
     * 5,000,000, which is 35,960,000. The result is negative when less than the margin is free,
     * and 0 if StatFs throws.
     */
    public long getAvailableStorageSpace() {
        long available = 0L;
        do {
            try {
                StatFs stat = null;
                if (isExternalStorageMounted()) {
                    stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                } else {
                    stat = new StatFs(Environment.getDataDirectory().getPath());
                }

                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                available = (availableBlocks * blockSize) - 5000000L; // limit 5m
            } catch (Exception excp) {
                available = 0L;
            }

        } while (false);

        return available;
    }

    /**
     * Never returns null: a missing slashed form comes back as an empty string.
     */
    public String getSlashedUserAgent() {
        return slashedUserAgent == null ? "" : slashedUserAgent;
    }

    /**
     * Holds either the JSON text or the pipe-separated fallback, depending on which path the last
     * build took.
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * True only when neededSize is strictly below free space minus the 5,000,000-byte margin. With
     * 40,960,000 bytes free the cut-off is 35,960,000, so 30,000,000 passes and 36,000,000 fails.
     * Any exception makes it return true.
     */
    public boolean hasEnoughStorage(long neededSize) {
        boolean has = true;
        do {
            try {
                StatFs stat = null;
                if (isExternalStorageMounted()) {
                    stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                } else {
                    stat = new StatFs(Environment.getDataDirectory().getPath());
                }

                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                if (App.Companion.isDebug()) {
                    new StringBuilder()
                            .append("available=").append((availableBlocks * blockSize) / 1000000).append(" mb")
                            .append(" / size=").append((neededSize) / 1000000).append(" mb");
                }

                if (neededSize < (availableBlocks * blockSize) - 5000000L) {
                    // 5M limit...

                } else {
                    has = false;
                }

            } catch (Exception excp) {
                has = true; // lets assume...
            }

        } while (false);

        return has;
    }

    /**
     * Rebuilds both strings with current inputs such as the referrer, stored server and instance
     * IDs, reusing the size and device fields fixed in the constructor.
     */
    public void refreshUserAgent() {
        buildUserAgent();
    }

    /**
     * Any exception while querying, including a null active network, makes the result false.
     */
    public boolean isNetworkAvailable() {
        boolean result = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) App.Companion.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            result = netInfo.isConnectedOrConnecting();
        } catch (Exception excp) {
            result = false;
        }

        return result;
    }

    public boolean isLargeTablet() {
        return largeTablet;
    }

    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public boolean isTablet() {
        return tablet;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


}
