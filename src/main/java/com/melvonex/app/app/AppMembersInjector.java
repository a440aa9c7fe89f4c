/*
 * Static helpers that write dependencies into an App. Two of them assign the debugEligibility and
 * workerFactory fields directly. The other two pass a Set to App methods instead of storing it in
 * a field.
 */
package com.melvonex.app.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.Lazy;
import dagger.MembersInjector;

import java.util.Set;

public abstract class AppMembersInjector implements MembersInjector {
    public static void injectWorkerFactories(App app, Set initializers) {
        app.injectAsyncInitializers(initializers);
    }

    /**
     * A Lazy defers creating its value until get() is first called.
     */
    public static void injectLazyInitializer(App app, Lazy debugEligibility) {
        app.debugEligibility = debugEligibility;
    }

    /**
     * Hands the set to initializers during injection instead of storing it.
     */
    public static void injectInitializers(App app, Set initializers) {
        app.initializers(initializers);
    }

    public static void injectWorkerFactory(App app, HiltWorkerFactory workerFactory) {
        app.workerFactory = workerFactory;
    }
}
