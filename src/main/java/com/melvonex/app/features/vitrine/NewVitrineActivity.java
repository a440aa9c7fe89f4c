/*
 * Compose-based vitrine screen holding many injected services, a lazily created VitrineViewModel
 * and a visibility state that starts false. While resumed, it registers itself in the
 * ActivityNavigator through a weak reference. On pause, it clears that reference only if it still
 * points to this activity, so the pair relies on lifecycle order: resume registers and pause
 * unregisters. The error formatter and debug eligibility getters fail fast when injection has not
 * run.
 */
package com.melvonex.app.features.vitrine;

import dagger.Lazy;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import unnamed.ActivityLambda;
import unnamed.ActivityNavigator;
import unnamed.ComposeBaseActivity;
import unnamed.ComposableLambda;
import unnamed.ContentRepository;
import unnamed.DebugEligibility;
import unnamed.Equality;
import unnamed.ErrorFormatter;
import unnamed.EventBus;
import unnamed.FeatureFlags;
import unnamed.ImageLoader;
import unnamed.MutableState;
import unnamed.NavigationState;
import unnamed.Navigator;
import unnamed.Preferences;
import unnamed.Reflection;
import unnamed.ScreenContent;
import unnamed.ScreenLambda;
import unnamed.SessionManager;
import unnamed.Analytics;
import unnamed.Tracker;
import unnamed.ViewModelLazy;
import unnamed.VitrineViewModel;

public final class NewVitrineActivity extends ComposeBaseActivity {
    public static final Companion Companion = new Companion(0);

    @Inject
    public Navigator navigator;
    @Inject
    public Lazy<ErrorFormatter> errorFormatter;
    @Inject
    public Lazy<ActivityNavigator> activityNavigator;
    @Inject
    public Lazy<DebugEligibility> debugEligibility;
    @Inject
    public Lazy<ContentRepository> contentRepository;
    @Inject
    public Lazy<Analytics> analytics;
    @Inject
    public EventBus eventBus;
    @Inject
    public Tracker tracker;
    @Inject
    public FeatureFlags featureFlags;
    @Inject
    public Lazy<ImageLoader> imageLoader;
    @Inject
    public Preferences preferences;
    @Inject
    public SessionManager sessionManager;
    @Inject
    public NavigationState navigationState;
    /**
     * Compose state holder, created with false in the constructor.
     */
    public final MutableState isVisible;
    public final ViewModelLazy viewModel$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

    public NewVitrineActivity() {
        ActivityLambda factoryProducer = new ActivityLambda(this, 0);
        // ViewModelLazy receives the VitrineViewModel class and three ActivityLambda callbacks
        // bound to this activity. Tag 0 goes in the factory-producer slot, and tags 1 and 2 fill
        // the other two slots.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VitrineViewModel.class), new ActivityLambda(this, 1), factoryProducer, new ActivityLambda(this, 2));
        this.isVisible = androidx.compose.runtime.b.j(Boolean.FALSE);
    }

    @Override
    public final Lazy getDebugEligibility() {
        Lazy<DebugEligibility> debugEligibility = this.debugEligibility;
        // Null means injection has not filled the field, and throw null makes sure a null is never
        // returned.
        if (debugEligibility == null) {
            Equality.throwUninitialized("debugEligibility");
            throw null;
        }
        return debugEligibility;
    }

    @Override
    public final Lazy getErrorFormatter() {
        Lazy<ErrorFormatter> errorFormatter = this.errorFormatter;
        if (errorFormatter == null) {
            Equality.throwUninitialized("errorFormatter");
            throw null;
        }
        return errorFormatter;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Lazy<ActivityNavigator> lazy = this.activityNavigator;
        if (lazy != null) {
            // activityRef may have been replaced since this activity's onResume, or its target may
            // have been collected. In that case get() yields something other than this, areEqual
            // is false, and nothing is cleared.
            ActivityNavigator activityNavigator = lazy.get();
            // Only drop the reference if it still points at this activity
            if (Equality.areEqual(activityNavigator.activityRef.get(), this)) {
                // Clearing empties the reference without replacing it, so the navigator holds no
                // activity until the next onResume.
                activityNavigator.activityRef.clear();
                return;
            }
            return;
        }
        Equality.throwUninitialized("activityNavigator");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Lazy<ActivityNavigator> lazy = this.activityNavigator;
        if (lazy != null) {
            ActivityNavigator activityNavigator = lazy.get();
            // A new WeakReference replaces whatever was registered before. Because it is weak, it
            // does not keep this activity alive after it is destroyed.
            activityNavigator.activityRef = new WeakReference<>(this);
        } else {
            Equality.throwUninitialized("activityNavigator");
            throw null;
        }
    }

    @Override
    public final ScreenContent screenContent() {
        // Builds a fresh content lambda tagged 1 on each call and wraps it with a fixed key.
        ScreenLambda content = new ScreenLambda(this, 1);
        return new ComposableLambda(content, true, -1110500340);
    }

    @Override
    public final void setDebugEligibility(Lazy debugEligibility) {
        this.debugEligibility = debugEligibility;
    }

    @Override
    public final void setErrorFormatter(Lazy errorFormatter) {
        this.errorFormatter = errorFormatter;
    }
}
