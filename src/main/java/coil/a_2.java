package coil;

import android.content.Context;

/**
 * Holds the shared loader and creates it on first use.
 */
public final class a_2 {
    private static j_2 b;
    private static k_2 c;
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /**
     * This reads without locking, and the synchronized builder is entered only while no loader is
     * stored.
     */
    public static final j_2 a(Context context) {
        j_2 loader = a_2.b;
        return loader == null ? a.b(context) : loader;
    }

    /**
     * Synchronized so concurrent first calls build one loader; the recheck below returns one built
     * while this call waited.
     */
    private final synchronized j_2 b(Context context) {
        // Return the existing loader if it has already been built.
        j_2 loader = a_2.b;
        if (loader != null) {
            return loader;
        }
        k_2 factory = a_2.c;
        j_2 newLoader;
        // A missing factory, or one whose a() returns null, falls through to the fallbacks.
        if (factory == null || (newLoader = factory.a()) == null) {
            // Fall back to the application as factory, then to a default loader.
            Context applicationContext = context.getApplicationContext();
            k_2 appFactory;
            if (applicationContext instanceof k_2) {
                appFactory = (k_2) applicationContext;
            } else {
                appFactory = null;
            }
            if (appFactory != null) {
                newLoader = appFactory.a();
            } else {
                newLoader = l_2.a(context);
            }
        }
        // The factory is cleared after one build, so it is never used twice.
        a_2.c = null;
        a_2.b = newLoader;
        return newLoader;
    }
}
