/*
 * Hilt entry point in the singleton component that injects the click receiver.
 */
package app.inject;

import app.codegen.ComponentMarker;
import app.component.ComponentScopeMarker;

import com.melvonex.app.features.notification.fcm.GcmClickReceiver;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * HiltGcmClickReceiver reaches this through the component obtained from the broadcast context.
 */
@InstallIn(SingletonComponent.class)
@ComponentMarker
@ComponentScopeMarker
public interface GcmClickReceiverEntryPoint {

    /**
     * Injects the members of the given receiver.
     */
    void injectReceiver(GcmClickReceiver receiver);
}
