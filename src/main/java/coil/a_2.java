package coil;

import android.content.Context;

/**
 * Holds the shared loader and creates it on first use.
 */
public final class a_2 {
    private static ImageLoader b;
    private static ImageLoaderFactory c;
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /**
     * This reads without locking, and the synchronized builder is entered only while no loader is
     * stored.
     */
    public static final ImageLoader a(Context context) {
        ImageLoader loader = a_2.b;
        return loader == null ? a.b(context) : loader;
    }

    /**
     * Synchronized so concurrent first calls build one loader; the recheck below returns one built
     * while this call waited.
     */
    private final synchronized ImageLoader b(Context context) {
        // Return the existing loader if it has already been built.
        ImageLoader loader = a_2.b;
        if (loader != null) {
            return loader;
        }
        ImageLoaderFactory factory = a_2.c;
        ImageLoader newLoader;
        // A missing factory, or one whose a() returns null, falls through to the fallbacks.
        if (factory == null || (newLoader = factory.a()) == null) {
            // Fall back to the application as factory, then to a default loader.
            Context applicationContext = context.getApplicationContext();
            ImageLoaderFactory appFactory;
            if (applicationContext instanceof ImageLoaderFactory) {
                appFactory = (ImageLoaderFactory) applicationContext;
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
