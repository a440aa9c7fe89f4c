/*
 * An entry point installed in the singleton component. Its inject method fills App's injected
 * members, and BaseApp.inject calls it at most once.
 */
package com.melvonex.app.app;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
public interface AppComponent {
    void inject(App app);
}
