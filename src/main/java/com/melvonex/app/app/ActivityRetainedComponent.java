/*
 * Declares the activity-retained Dagger subcomponent. SingletonComponent exposes the entry point
 * that builds it, and it in turn exposes the entry point for building activity components. It also
 * implements Hilt's retained-lifecycle entry point.
 */
package com.melvonex.app.app;


import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        /**
         * Binds the SavedStateHandleHolder passed to the builder so that objects in this scope can
         * receive it.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance dagger.hilt.android.internal.managers.SavedStateHandleHolder instance);
    }
}
